package barcode;

import java.util.EnumMap;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCEWriter;

import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.qrcode.QRCodeWriter;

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
  public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, EnumMap hints) throws WriterException {
    // Chooses a new writer per call, keyed on format, then delegates the same arguments to it.
    Writer writer = null;
    switch (format) {
        case EAN_8:  writer = new EAN8Writer(); break;
        case UPC_E:  writer = new UPCEWriter(); break;
        case EAN_13: writer = new EAN13Writer(); break;
        case UPC_A: writer = new UPCAWriter(); break;
        // QR codes and Aztec share SelectingWriter, with 7 and 6 selecting the variant.
        case QR_CODE: writer = new QRCodeWriter(); break;
        case CODE_39: writer = new Code39Writer(); break;
        case CODE_93: writer = new Code93Writer(); break;
        case CODE_128: writer = new Code128Writer(); break;
        case ITF: writer = new ITFWriter(); break;
        case PDF_417: writer = new com.google.zxing.pdf417.PDF417Writer(); break;
        case CODABAR: writer = new CodaBarWriter(); break;
        case DATA_MATRIX: writer = new com.google.zxing.datamatrix.DataMatrixWriter(); break;
        case AZTEC: writer = new AztecWriter(); break;
        // Formats with no case here are rejected rather than falling back to any writer.
        default:
          throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // The chosen writer gets the format too, so it can check that the format matches it.
    return writer.encode(contents, format, width, height, hints);
  }

}
