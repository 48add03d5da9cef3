/*
 * Base of the declaration layouts: keeps the file paths and the drawing defaults, draws one-line
 * paragraphs, framed boxes and AcroForm text fields top-down on an OpenPDF document, and embeds the
 * XML (and the attachment) when the document is finalized.
 */
package pdf;

import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFileSpecification;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

public abstract class PdfRoot {

  // valorile implicite ale pozitionarii
  protected float defX, defY, defH, defW, defFontS;
  protected int defOptions;

  private String _pdfFile, _xmlFile, _attFile;
  private Document _doc;
  private PdfWriter _writer;

  public abstract String createPdf(Info info, String pdfFile, String xmlFile, String attFile);

  public abstract int getZipOption();

  protected void setParams(String pdfFile, String xmlFile, String attFile) {
    _pdfFile = pdfFile; _xmlFile = xmlFile; _attFile = attFile;
  }

  // deschide documentul A4, portrait daca e true
  protected String createDoc(boolean portrait) {
    try {
      _doc = new Document(portrait ? PageSize.A4 : PageSize.A4.rotate());
      _writer = PdfWriter.getInstance(_doc, new FileOutputStream(_pdfFile));
      _doc.open();
      return "";
    } catch (Exception e) {
      return "eroare creare PDF: " + e.toString();
    }
  }

  // params: {x, y, w, h, options, fontSize}; y is the top of the box
  protected float drawParag(String text, Object[] params) {
    float x = param(params, 0, defX), y = param(params, 1, defY), w = param(params, 2, defW);
    float h = param(params, 3, defH), fontS = param(params, 5, defFontS);
    int options = (int) param(params, 4, defOptions);
    PdfContentByte cb = _writer.getDirectContent();
    drawBorders(cb, options, x, y, w, h);
    Font font = new Font(Font.HELVETICA, fontS, (options & 128) != 0 ? Font.BOLD : Font.NORMAL);
    boolean center = (options & 32) != 0;
    ColumnText.showTextAligned(cb, center ? Element.ALIGN_CENTER : Element.ALIGN_LEFT,
        new Phrase(text, font), center ? x + w / 2 : x + 2, y - h + 3, 0);
    defY = y - h;
    return y;
  }

  // an AcroForm text field named name, holding value
  protected float drawField(String name, String value, Object[] params) throws Exception {
    float x = param(params, 0, defX), y = param(params, 1, defY), w = param(params, 2, defW);
    float h = param(params, 3, defH);
    int options = (int) param(params, 4, defOptions);
    drawBorders(_writer.getDirectContent(), options, x, y, w, h);
    TextField field = new TextField(_writer, new Rectangle(x, y - h, x + w, y), name);
    field.setText(value);
    field.setFontSize(defFontS);
    if ((options & 16) != 0)
      field.setOptions(TextField.MULTILINE);
    if ((options & 32) != 0)
      field.setAlignment(Element.ALIGN_CENTER);
    if ((options & 1024) != 0)
      field.setVisibility(TextField.HIDDEN);
    _writer.addAnnotation(field.getTextField());
    defY = y - h;
    return y;
  }

  protected void newPage(float top) {
    _doc.newPage();
    defY = _doc.getPageSize().getHeight() - top;
  }

  // ataseaza xml-ul si atasamentul, inchide documentul
  protected String finalizeDoc() {
    try {
      for (String file : new String[] {_xmlFile, _attFile}) {
        if (file == null)
          continue;
        String name = new File(file).getName();
        _writer.addFileAttachment(name,
            PdfFileSpecification.fileEmbedded(_writer, file, name, null, getZipOption()));
      }
      _doc.close();
      return "";
    } catch (Exception e) {
      return "eroare scriere PDF: " + e.toString();
    }
  }

  private static float param(Object[] params, int i, float def) {
    return i < params.length && params[i] != null ? ((Number) params[i]).floatValue() : def;
  }

  // options 1, 2, 4, 8: the border at top, bottom, left, right
  private static void drawBorders(PdfContentByte cb, int options, float x, float y, float w, float h) {
    float[][] sides = {{x, y, x + w, y}, {x, y - h, x + w, y - h}, {x, y - h, x, y}, {x + w, y - h, x + w, y}};
    for (int i = 0; i < 4; i++) {
      if ((options & (1 << i)) != 0) {
        cb.moveTo(sides[i][0], sides[i][1]);
        cb.lineTo(sides[i][2], sides[i][3]);
      }
    }
    cb.stroke();
  }

}
