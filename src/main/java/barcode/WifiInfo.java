package barcode;

// Wi-Fi network settings: ssid, password and encryption type.
public final class WifiInfo {
    public final String ssid;
    public final String password;
    public final int encryptionType;

    public WifiInfo(String ssid, String password, int encryptionType) {
        this.ssid = ssid;
        this.password = password;
        this.encryptionType = encryptionType;
    }
}
