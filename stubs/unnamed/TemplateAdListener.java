// Stand-in for the mobile-ads SDK's custom-template ad listener type.
package unnamed;

public class TemplateAdListener {
}
