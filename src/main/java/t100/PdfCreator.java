/*
 * Hands the declaration name and its one date-version entry to the base initializer on
 * construction, and reports -1 as zip option.
 */
package t100;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot {

  public static final String DECLARATION_name = "t100";
  private static String[] _dateVersionTable = new String[] {
    "2012-01 P1.0.0 0 2012-07-12"
    };

  public PdfCreator() {
    initialize(DECLARATION_name, _dateVersionTable);
  }
  
  public int getZipOption() {
    return -1;
  }

}
