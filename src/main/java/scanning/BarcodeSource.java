package scanning;

// The barcode source as the scanning side names it; same getters as mlbarcode.BarcodeSource.
public interface BarcodeSource extends mlbarcode.BarcodeSource {
}
