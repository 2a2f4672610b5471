package render;

// The format of the frames a GL renderer samples: the default external texture, or YUV.
public enum InputFormat {
    UNKNOWN,
    DEFAULT,
    YUV
}
