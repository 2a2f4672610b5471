// Part of the barcode detector stand-in: reads the value type and structured fields of a decoded text with
// ZXing's result parsers, as the Play-services detector fills them.
package com.google.android.gms.vision.barcode.internal.client;

import android.graphics.Point;

import app.codec2.BarcodeParcel;
import app.codec2.WifiInfo;
import app.codec2.CodedMessage;
import app.codec2.ContactInfo;
import app.codec2.UrlInfo;
import app.codec2.PhoneInfo;
import app.codec2.GeoInfo;
import app.codec2.CalendarEventInfo;
import app.codec2.EmailInfo;

import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class ValueParser {
    private ValueParser() {
    }

    // A calendar time as the barcode writes it, in UTC: yyyyMMdd'T'HHmmss'Z'.
    private static String dateTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    static BarcodeParcel parse(int format, String text, byte[] bytes, Point[] points, Result result) {
        ParsedResult parsed = ResultParser.parseResult(result);
        int type = 7;
        ContactInfo contact = null;
        EmailInfo email = null;
        PhoneInfo phone = null;
        CodedMessage sms = null;
        WifiInfo wifi = null;
        UrlInfo url = null;
        GeoInfo geo = null;
        CalendarEventInfo event = null;
        switch (parsed.getType()) {
            case ADDRESSBOOK: {
                AddressBookParsedResult r = (AddressBookParsedResult) parsed;
                type = 1;
                String[] names = r.getNames();
                String full = names != null && names.length > 0 ? names[0] : null;
                String first = null;
                String last = null;
                if (full != null) {
                    int space = full.lastIndexOf(' ');
                    first = space > 0 ? full.substring(0, space) : full;
                    last = space > 0 ? full.substring(space + 1) : null;
                }
                ContactInfo.Name name = full == null ? null
                        : new ContactInfo.Name(full, r.getPronunciation(), null, first, null, last, null);
                String[] numbers = r.getPhoneNumbers();
                PhoneInfo[] phones = new PhoneInfo[numbers == null ? 0 : numbers.length];
                for (int k = 0; k < phones.length; k++) {
                    phones[k] = new PhoneInfo(numbers[k], 0);
                }
                String[] mails = r.getEmails();
                EmailInfo[] emails = new EmailInfo[mails == null ? 0 : mails.length];
                for (int k = 0; k < emails.length; k++) {
                    emails[k] = new EmailInfo(0, mails[k], null, null);
                }
                String[] lines = r.getAddresses();
                ContactInfo.PostalAddress[] addresses = new ContactInfo.PostalAddress[lines == null ? 0 : 1];
                if (lines != null) {
                    addresses[0] = new ContactInfo.PostalAddress(0, lines);
                }
                contact = new ContactInfo(name, r.getOrg(), r.getTitle(), phones, emails,
                        r.getURLs() != null ? r.getURLs() : new String[0], addresses);
                break;
            }
            case EMAIL_ADDRESS: {
                EmailAddressParsedResult r = (EmailAddressParsedResult) parsed;
                type = 2;
                String[] to = r.getTos();
                email = new EmailInfo(0, to != null && to.length > 0 ? to[0] : null, r.getSubject(), r.getBody());
                break;
            }
            case TEL:
                type = 4;
                phone = new PhoneInfo(((TelParsedResult) parsed).getNumber(), 0);
                break;
            case SMS: {
                SMSParsedResult r = (SMSParsedResult) parsed;
                type = 6;
                sms = new CodedMessage(0, r.getNumbers()[0], r.getBody());
                break;
            }
            case URI:
                type = 8;
                url = new UrlInfo(((URIParsedResult) parsed).getTitle(), ((URIParsedResult) parsed).getURI());
                break;
            case WIFI: {
                WifiParsedResult r = (WifiParsedResult) parsed;
                type = 9;
                String kind = r.getNetworkEncryption();
                int encryption = kind == null || kind.equalsIgnoreCase("nopass") ? 1 : kind.equalsIgnoreCase("WEP") ? 3 : 2;
                wifi = new WifiInfo(r.getSsid(), r.getPassword(), encryption);
                break;
            }
            case GEO:
                type = 10;
                geo = new GeoInfo(((GeoParsedResult) parsed).getLatitude(), ((GeoParsedResult) parsed).getLongitude());
                break;
            case CALENDAR: {
                CalendarParsedResult r = (CalendarParsedResult) parsed;
                type = 11;
                event = new CalendarEventInfo(r.getSummary(), r.getDescription(), r.getLocation(), r.getOrganizer(), null,
                        r.getStartTimestamp() >= 0 ? new CalendarEventInfo.DateTime(dateTime(r.getStartTimestamp())) : null,
                        r.getEndTimestamp() >= 0 ? new CalendarEventInfo.DateTime(dateTime(r.getEndTimestamp())) : null);
                break;
            }
            case ISBN:
                type = 3;
                break;
            case PRODUCT:
                type = 5;
                break;
            default:
                break;
        }
        return new BarcodeParcel(format, parsed.getDisplayResult(), text, bytes, points, type, contact, email, phone,
                sms, wifi, url, geo, event, null);
    }
}
