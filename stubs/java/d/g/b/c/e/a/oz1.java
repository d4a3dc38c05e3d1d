// Stand-in for the Google Mobile Ads client factory (R8 name d.g.b.c.e.a.oz1): an empty marker.
package d.g.b.c.e.a;

public class oz1 {
}
