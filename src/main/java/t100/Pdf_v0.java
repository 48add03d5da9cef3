/*
 * Lays out a one-page-plus declaration PDF from an Info object by drawing labels and fields
 * top-down. createPdf first stores the file paths and calls createDoc, then repeatedly changes the
 * inherited defaults defX, defY, defH, defW, defOptions and defFontS before each drawParag or
 * drawField call, so the order of statements is the layout. Each framed block records y1 = defY +
 * 5 at its top and later draws an empty paragraph whose height y1 - defY + 8 depends on defY
 * having moved down since. createDoc messages, caught throwables and finalizeDoc's result are all
 * returned as the string outcome.
 */
package t100;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot {

  private static String _newLine = System.getProperty("line.separator");

  // zonele de pozitionare
  float hCreante = -1;
  private static final float H_CREANTE_1 = 121f;
  private static final float H_CREANTE_2 = 134f;

  private static final float H_END_1 = 122;
  private static final float H_END_2 = 75;

  // creeaza declaratia
  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {

    setParams(pdfFile, xmlFile, attFile);
    String txt = "";
    try {
      double y = 0, y1 = 0;
      float y2 = 0f;
      txt = createDoc(true);
      // A non-empty string from createDoc is an error message and is returned at once; null or
      // empty means layout can proceed.
      if (txt != null && !txt.equals(""))
        return txt; // txt contine mesajul de eroare din createdoc
      
      ////////////////////////////////////////////////
      // creates PDF document

      // anaf
      defX = 130f; defY = 825f; defH=13f; defW=100f; defOptions=16; defFontS=8f;
      // The returned y of this first header line is reused below so the title and the T100 code
      // sit on the same row.
      y = drawParag("Agentia Nationala", new Object[0]);
      drawParag("de Administrare", new Object[]{133.0});
      drawParag("Fiscala", new Object[]{147.0});
      
      // declaratie + luna + an
      defFontS = 14f;
      drawParag("DECLARATIE INFORMATIVA", new Object[]{245.0, y});
      // Placed 10 units below the header line, e.g. y = 815 gives 805.
      drawParag("T100", new Object[]{480.0, y - 10.0, null, 25.0, null, 32.0});
      defFontS = 10f;
      drawField("d_rec", " ", new Object[]{null, null, 20.0, 0.0, 1024});
      drawField("totalPlata_A", info._sumaControl, new Object[]{null, null, 20.0, 0.0, 1024});
      defY -= 20f;
      // Top of the year/month frame, 5 above the current position.
      y1 = defY+5;

      y = drawParag("Anul", new Object[]{225.0});
      drawField("an_r", info._an, new Object[]{260.0, y, 40.0, null, 15});
      drawParag("Luna", new Object[]{305.0, y});
      drawField("luna_r", info._luna, new Object[]{340.0, y, 20.0, null, 15});
      // The empty paragraph draws the frame closing this block: x 32, width 516, height from y1 to
      // 8 below defY, e.g. y1 = 780 and defY = 750 give 38.
      drawParag("", new Object[]{32.0, y1, 516.0, y1 - defY + 8.0, 15});
      defY -= 20f;

      // date contribuabil
      defX = 40f;
      y1 = defY+5;
      // inregistrare antet
      drawParag("Date de identificare contribuabil", new Object[]{null, null, null, null, 128});

      // cif
      y = drawParag("Cod de identificare fiscala              RO", new Object[0]);
      drawField("cif", info._cif, new Object[]{200.0, y, 100.0, null, 15});

      // denumire
      drawParag("Denumire", new Object[0]);
      // Two default line heights (26 with defH 13) for the name; the address below gets three
      // (39).
      drawField("denumire", info._denumire, new Object[]{null, null, 500.0, 2 * defH, 31});

      drawParag("Adresa sediu social", new Object[0]);
      drawField("adresa", info._adresa, new Object[]{null, null, 500.0, 3 * defH, 31});

      defY -= 5f;
      y = drawParag("Telefon", new Object[0]);
      // Phone, fax and e-mail are drawn as plain text beside their labels at the label's y, not as
      // fields.
      drawParag(info._telefon, new Object[]{100.0, y, 100.0, null, 15});
      drawParag("Fax", new Object[]{400.0, y});
      drawParag(info._fax, new Object[]{440.0, y, 100.0, null, 15});

      y = drawParag("E-mail", new Object[0]);
      drawParag(info._mail, new Object[]{100.0, y, 440.0, null, 15});

      drawParag("", new Object[]{32.0, y1, 516.0, y1 - defY + 8.0, 15});
      defY -= 10f;

      //////////////
      // Datele inregistrate
      ///////////////
      defY -= 20f;
      
      drawParag("SUMAR:", new Object[]{null, null, null, null, 128});

      drawParag("ID declaratie: " + info.getValue("id_declaratie"), new Object[0]);
      drawParag("Data declaratie: " + info.getValue("data_declarare"), new Object[0]);
      drawParag("Numar transporturi declarate: " + info.getValue("totalTransp"), new Object[0]);
      
      ///////////////////////
      // sub-form end
      /////////////////////
      defY -= 20f;
      defX = 40f; defH=13f; defW=100f; defFontS=12f; defOptions=16;

      defY -= 20;

      defY -= 10;
      y1 = defY + 5;

      // Persoana responsabila
      drawParag("Persoana care face declaratia", new Object[0]);
      defOptions=31; defW=90f;

      y = drawParag("Numele", new Object[0]);
      drawParag("Prenumele", new Object[0]);
      drawParag("Functia", new Object[0]);

      // Moves the column to the right of the labels so the three fields line up with Numele,
      // Prenumele and Functia.
      defX = 130f; defW=270f;

      // Passing the Numele row's y aligns the first field with its label; the next two take their
      // position from the defaults.
      drawField("numeDeclar", info._numeDeclar, new Object[]{null, y});
      drawField("prenumeDeclar", info._prenumeDeclar, new Object[0]);
      drawField("functieDeclar", info._functieDeclar, new Object[0]);

      // Signature box at x 400 on the Numele row, three lines (39) tall.
      drawField("signature", "semnatura si stampila", new Object[]{400.0, y, 140.0, 3 * defH, 175});

      drawParag("", new Object[]{32.0, y1, 516.0, y1 - defY + 8.0, 15});

      hCreante = y2 - defY;

      defY -= 20f;

      // Zone 2 starts on a new page; y2 records its top.
      newPage(75f);
      /////////////////////////////////////////
      // zone 2

      y2 = defY;
      y1 = defY+5;
      
      defX = 40f; defOptions = 0;
      drawParag("Loc rezervat organului fiscal", new Object[0]);
      defY -= 5;

      // linia 1
      y = drawParag("Numar inregistrare ________________________________ Data _________________________", new Object[0]);
      defY -= 10f;

      y = drawParag("Declaratie_Versiune", new Object[]{null, null, 130.0, null, 0});
      // The version code written into the form is T100_ followed by info._version.
      drawField("universalCode", "T100_" + info._version, new Object[]{140.0, y, 100.0});

      drawParag("", new Object[]{32.0, y1, 516.0, y1 - defY + 8.0, 15});

      // Height of zone 2, from its top y2 down to the current defY.
      hCreante = y2 - defY;
      
    } 

    catch (Throwable e) {
      // Any failure during layout becomes a returned message rather than a thrown exception.
      return "eroare scriere PDF: " + e.toString();
    }

    return finalizeDoc(); // write/close
  }

  public int getZipOption() {
    return -1;
  }

}
