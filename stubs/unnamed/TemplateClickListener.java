// Stand-in for the mobile-ads SDK's custom-template click listener type.
package unnamed;

public class TemplateClickListener {
}
