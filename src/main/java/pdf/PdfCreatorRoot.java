/*
 * Base of the declaration creators: keeps the declaration name and its date-version table, picks
 * the version that covers the declaration's period and hands it to the layout class of that entry.
 */
package pdf;

import dec.Info;

public abstract class PdfCreatorRoot {

  private String _name;
  // each entry: first period (yyyy-mm), version, layout index, version date
  private String[] _dateVersionTable;

  protected void initialize(String name, String[] dateVersionTable) {
    _name = name;
    _dateVersionTable = dateVersionTable;
  }

  public abstract int getZipOption();

  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
    String period = info._an + "-" + (info._luna.length() == 1 ? "0" : "") + info._luna;
    String[] entry = null;
    for (String line : _dateVersionTable) {
      String[] e = line.split(" ");
      if (e[0].compareTo(period) <= 0 && (entry == null || e[0].compareTo(entry[0]) > 0))
        entry = e;
    }
    if (entry == null)
      return "nu exista versiune pentru perioada " + period;
    info._version = entry[1];
    try {
      PdfRoot pdf = (PdfRoot) Class.forName(_name + ".Pdf_v" + entry[2]).getDeclaredConstructor().newInstance();
      return pdf.createPdf(info, pdfFile, xmlFile, attFile);
    } catch (ReflectiveOperationException e) {
      return "eroare creare PDF: " + e.toString();
    }
  }

}
