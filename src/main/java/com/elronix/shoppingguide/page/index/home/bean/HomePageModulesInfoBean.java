/*
 * Holds the display settings of one home page module: title and subtitle text, a title visibility
 * flag, background colour and image, four margins, four paddings, a width unit, module width and
 * height, row count, logo, and close-button settings. Each text field starts as an empty string,
 * so its getter returns "" rather than null unless a setter has been passed null. Each int field
 * starts at 0. The class has only plain getters and setters with no checks or conversions.
 * HomePageModulesListBean holds one instance as its module_info.
 */
package com.elronix.shoppingguide.page.index.home.bean;

/**
 * With no constructor, a new instance has "" in every String field and 0 in every int field until
 * a setter runs.
 */
public class HomePageModulesInfoBean{
    /**
     * title
     */
    private String title = "";
    /**
     * subtitle
     */
    private String subtitle = "";
    /**
     * title_visible
     */
    private int title_visible;
    /**
     * bg_color
     */
    private String bg_color = "";
    /**
     * bg_image
     */
    private String bg_image = "";
    /**
     * margin_top
     */
    private int margin_top;
    /**
     * margin_bottom
     */
    private int margin_bottom;
    /**
     * margin_left
     */
    private int margin_left;
    /**
     * margin_right
     */
    private int margin_right;
    /**
     * padding_left
     */
    private int padding_left;
    /**
     * padding_right
     */
    private int padding_right;
    /**
     * padding_top
     */
    private int padding_top;
    /**
     * padding_bottom
     */
    private int padding_bottom;
    /**
     * width_unit
     */
    private int width_unit;
    /**
     * module_width
     */
    private int module_width;
    /**
     * module_height
     */
    private int module_height;
    /**
     * row_quantity
     */
    private int row_quantity;
    /**
     * logo
     */
    private String logo = "";
    /**
     * close_btn
     */
    private int close_btn;
    /**
     * after_close
     */
    private int after_close;
    /**
     * btn_interval
     */
    private int btn_interval;

    /**
     * after_close, close_btn and btn_interval are stored exactly as given; this class gives no
     * meaning to any value, and negative numbers are kept too.
     */
    public int getAfter_close() {
        return after_close;
    }

    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    /**
     * Returns "" when the colour was never set, so a caller testing for "no colour" must check for
     * an empty string, not only for null.
     */
    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public int getClose_btn() {
        return close_btn;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The four margins and four paddings are independent ints with no unit attached; nothing here
     * relates them to width_unit or adds them to module_width or module_height.
     */
    public int getMargin_bottom() {
        return margin_bottom;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public int getModule_height() {
        return module_height;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    /**
     * module_width and module_height are kept apart from width_unit; this bean does no scaling, so
     * any unit is applied by whoever reads them.
     */
    public int getModule_width() {
        return module_width;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    /**
     * row_quantity stays 0 if the data never sets it, so a reader that divides by it must check
     * for zero first.
     */
    public int getRow_quantity() {
        return row_quantity;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * title_visible is an int, not a boolean, and this class does not decide which values mean
     * visible.
     */
    public int getTitle_visible() {
        return title_visible;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
