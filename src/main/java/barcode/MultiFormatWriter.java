package barcode;

import java.util.EnumMap;

import linear.CodabarWriter;
import linear.Code128Writer;
import linear.Code39Writer;
import linear.Code93Writer;
import linear.Ean13Writer;
import linear.Ean8Writer;
import linear.ItfWriter;
import linear.UpcEWriter;

import encoders.UpcAWriter;
import matrix.BitMatrix;
import writers.SelectingWriter;

/**
 * This is essentially a factory class which can produce a {@link Encoder} according to the given
 * {@link BarcodeFormat}.
 */
public final class MultiFormatWriter implements Encoder {

  /**
   * Encode a barcode with the encoder for its format.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @return {@link BitMatrix} representing encoded barcode image
   */
  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) {
    // Chooses a new writer per call, keyed on format, then delegates the same arguments to it.
    Encoder writer = null;
    switch (format) {
        case EAN_8:  writer = new Ean8Writer(); break;
        case UPC_E:  writer = new UpcEWriter(); break;
        case EAN_13: writer = new Ean13Writer(); break;
        case UPC_A: writer = new UpcAWriter(); break;
        // QR codes and Aztec share SelectingWriter, with 7 and 6 selecting the variant.
        case QR_CODE: writer = new SelectingWriter(7); break;
        case CODE_39: writer = new Code39Writer(); break;
        case CODE_93: writer = new Code93Writer(); break;
        case CODE_128: writer = new Code128Writer(); break;
        case ITF: writer = new ItfWriter(); break;
        case PDF_417: writer = new androidx.activity.k_2(); break;
        case CODABAR: writer = new CodabarWriter(); break;
        case DATA_MATRIX: writer = new androidx.activity.l_2(); break;
        case AZTEC: writer = new SelectingWriter(6); break;
        // Formats with no case here are rejected rather than falling back to any writer.
        default:
          throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The chosen writer gets the format too, so it can check that the format matches it.
    return writer.encode(contents, format, hints);
  }

}
