// Stand-in (with yanzhikai.ruler.BooheeRuler, not served): told the ruler's scale as it changes.
package ruler;

public interface RulerScaleCallback {
    void onScaleChanging(float scale);
}
