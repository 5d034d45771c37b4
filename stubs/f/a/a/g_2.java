package f.a.a;

/** Stand-in for the attribution SDK's error type. */
public class g_2 {
}
