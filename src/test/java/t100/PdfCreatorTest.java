/*
 * Tests the declaration PDF creator end to end: each test writes a minimal declaration XML into a
 * temporary folder, builds an Info from it and has PdfCreator write the PDF. The first test reads
 * the result back and checks pages, form fields, page text and embedded file names; the second
 * checks the returned error messages.
 */
package t100;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import dec.Info;

public class PdfCreatorTest {

  @Rule
  public TemporaryFolder _dir = new TemporaryFolder();

  /**
   * TemporaryFolder.newFile fails if the file exists, so a year and month pair may be used only
   * once per test.
   */
  private String xml(String an, String luna) throws Exception {
    File xml = _dir.newFile(an + luna + ".xml");
    Files.writeString(xml.toPath(), "<declaratieT100 an_r='" + an + "' luna_r='" + luna
        + "' cif='123' denumire='SC Test SRL' numeDeclar='Popescu' totalTransp='17'/>");
    return xml.getPath();
  }

  @Test
  public void writesPdfWithFieldsAndEmbeddedFiles() throws Exception {
    String xml = xml("2013", "3"), pdf = _dir.getRoot() + "/d.pdf";
    File att = _dir.newFile("anexa.txt");
    assertEquals("", new PdfCreator().createPdf(new Info(xml), pdf, xml, att.getPath()));
    PdfReader reader = new PdfReader(pdf);
    assertEquals(2, reader.getNumberOfPages());
    assertEquals("SC Test SRL", reader.getAcroFields().getField("denumire"));
    assertEquals("T100_P1.0.0", reader.getAcroFields().getField("universalCode"));
    assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("Numar transporturi declarate: 17"));
    // The embedded-file name tree alternates names and file specifications, so indexes 0 and 2
    // hold the XML and attachment names in the order finalizeDoc adds them.
    PdfArray files = reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES).getAsArray(PdfName.NAMES);
    assertEquals(new File(xml).getName(), files.getAsString(0).toUnicodeString());
    assertEquals("anexa.txt", files.getAsString(2).toUnicodeString());
  }

  @Test
  public void returnsMessageOnErrors() throws Exception {
    String xml = xml("2011", "12"), pdf = _dir.getRoot() + "/d.pdf";
    assertNotEquals("", new PdfCreator().createPdf(new Info(xml), pdf, xml, null));
    // The version lookup fails before createDoc runs, so no output file may exist.
    assertFalse(new File(pdf).exists());
    // "03" gives the same period 2013-03 as "3", since only one-digit months get padded.
    xml = xml("2013", "03");
    assertTrue(new PdfCreator().createPdf(new Info(xml), pdf, xml, "lipsa.txt").startsWith("eroare scriere PDF"));
    assertTrue(new PdfCreator().createPdf(new Info(xml), "/lipsa/d.pdf", xml, null).startsWith("eroare creare PDF"));
  }

}
