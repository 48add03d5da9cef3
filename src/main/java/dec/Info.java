/*
 * The declaration's data, read from the attributes of its XML file's root element.
 */
package dec;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class Info {

  public String _an, _luna, _cif, _denumire, _adresa, _telefon, _fax, _mail;
  public String _numeDeclar, _prenumeDeclar, _functieDeclar, _sumaControl;
  // set by the creator from its date-version table
  public String _version;

  private Element _root;

  public Info(String xmlFile) throws Exception {
    _root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlFile)).getDocumentElement();
    _an = getValue("an_r"); _luna = getValue("luna_r");
    _cif = getValue("cif"); _denumire = getValue("denumire"); _adresa = getValue("adresa");
    _telefon = getValue("telefon"); _fax = getValue("fax"); _mail = getValue("mail");
    _numeDeclar = getValue("numeDeclar"); _prenumeDeclar = getValue("prenumeDeclar");
    _functieDeclar = getValue("functieDeclar"); _sumaControl = getValue("totalPlata_A");
  }

  // atributul radacinii, "" daca lipseste
  public String getValue(String name) {
    return _root.getAttribute(name);
  }

}
