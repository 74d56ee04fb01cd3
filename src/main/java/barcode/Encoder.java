package barcode;

import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * The main interface for creating barcode images.
 */
public interface Encoder {

  /**
   * Encode a barcode with the given hints.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @return {@link BitMatrix} representing encoded barcode image
   */
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height, EnumMap hints) throws WriterException;
}
