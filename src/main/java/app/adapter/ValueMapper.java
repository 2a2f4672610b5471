/*
 * Maps one input value to a result according to an integer kind chosen at construction, as a
 * one-argument Function. Kind 2 looks up video encoder info for encoder settings, kind 5 tests a
 * list for a true element, and the other kinds return a fixed null or Boolean after casting the
 * input.
 */
package app.adapter;

import app.codec2.CaptureSessionLogger;

import android.hardware.camera2.TotalCaptureResult;

import encoder.EncoderInfo;
import encoder.EncoderSettings;
import encoder.EncoderSettingsConverter;
import encoder.InvalidConfigException;

import encoderinfo.VideoEncoderInfoFactory;

import functional.Function;

import java.util.List;

public final class ValueMapper implements Function {
    /**
     * Values outside 0 to 6 behave like kind 6 and return FALSE.
     */
    public final int kind;
    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0x00: {
                List list = (List) value;
                // The input is only cast, so a value of another type throws ClassCastException.
                return null;
            }
            case 0x01: {
                List list = (List) value;
                return null;
            }
            case 0x02: {
                EncoderSettings settings = (EncoderSettings) value;
                EncoderInfo info = null;
                try {
                    // An invalid configuration is logged and produces a null result instead of an
                    // exception.
                    info = VideoEncoderInfoFactory.create(EncoderSettingsConverter.convert(settings), null);
                } catch (InvalidConfigException e) {
                    CaptureSessionLogger.warnWithCause("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                }
                return info;
            }
            case 0x03: {
                return Boolean.TRUE;
            }
            case 0x04: {
                TotalCaptureResult result = (TotalCaptureResult) value;
                return null;
            }
            // True when any element equals Boolean.TRUE. A null list throws NullPointerException.
            case 0x05: return ((List<?>) value).contains(true);
            case 0x06: {
                TotalCaptureResult result = (TotalCaptureResult) value;
                return Boolean.FALSE;
            }
            default: {
                TotalCaptureResult result = (TotalCaptureResult) value;
                return Boolean.FALSE;
            }
        }
    }
}
