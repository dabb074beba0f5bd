// Stand-in for the fallback ad networks: AdLoader's placeholder banners, given the fallback IDs.
package ads;

public class FallbackAdLoader extends AdLoader {
}
