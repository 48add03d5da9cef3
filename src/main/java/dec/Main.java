/*
 * Start: reads the declaration XML and writes its PDF, with the XML and an optional attachment
 * embedded.
 */
package dec;

import t100.PdfCreator;

public class Main {

  public static void main(String[] args) throws Exception {
    if (args.length < 2) {
      System.err.println("utilizare: dec.Main declaratie.xml declaratie.pdf [atasament]");
      System.exit(1);
    }
    String txt = new PdfCreator().createPdf(new Info(args[0]), args[1], args[0], args.length > 2 ? args[2] : null);
    if (!txt.equals("")) {
      System.err.println(txt);
      System.exit(2);
    }
    System.out.println("PDF scris: " + args[1]);
  }

}
