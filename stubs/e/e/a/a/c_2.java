package e.e.a.a;

/** Stand-in for the binder helper library's parcel codecs. */
public final class c_2 {
    public static int a;
}
