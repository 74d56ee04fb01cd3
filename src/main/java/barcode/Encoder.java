package barcode;

import java.util.EnumMap;

import matrix.BitMatrix;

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
  BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints);
}
