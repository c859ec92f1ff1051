package galdenix.screen;

/** One slide of the auto-scroller: the URL of its image. */
public class SliderUtils {

    /**
     * Null until setSliderImageUrl is called; the value is not checked.
     */
    String sliderImageUrl;

    public String getSliderImageUrl() {
        return sliderImageUrl;
    }

    public void setSliderImageUrl(String sliderImageUrl) {
        this.sliderImageUrl = sliderImageUrl;
    }
}
