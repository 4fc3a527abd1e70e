/*
 * Builds and lays out one reusable view unit out of an OverlayView root, a LinearLayout container,
 * a label, an icon and a divider. setIcon and setOrientation store the code and direction and call
 * arrange, which clears the container and re-adds label and icon as the code, pinned state and
 * label text call for; asPanel and addItem remove them instead, and addItem also moves a child
 * with its divider out of any earlier group. Visibility changes call back into the parent so the
 * group can fix its dividers, and items created in an activity are kept in zenbetro.clockItems for
 * the theme passes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetro.R;
import com.zenbetro.zenbetro;

import java.util.ArrayList;

/**
 * One building block of the settings pages, their dialogs, the fullscreen keypad and the service's
 * overlay windows. The root view holds a LinearLayout container; the container shows the label
 * and the icon of a row or button, or, once the item is a panel, only the child items added to it.
 * Each child brings a divider that its parent places right after it, so a group can hide the
 * separator below its last visible row (ClockHelper.updateChildVisibility).
 */
public final class ClockItem {
    public final OverlayView view;
    public final LinearLayout container;
    public final TextView label;
    public final ImageView icon;
    public final View divider;
    /**
     * Kept in step with the container: addItem adds here and removes the child from its old
     * parent's list.
     */
    public final ArrayList<ClockItem> children = new ArrayList<>();
    public ClockItem parentItem;
    /** Colour role for the theme pass: 0 menu, 1 button, 2 shifted menu; others keep their colour. */
    public int type;
    /** Items the theme passes skip. */
    public boolean hidden;
    /** 1 stacks the label and icon vertically and lets the label wrap. */
    public int orientation;
    /** A collapsed section opens with a click on its view; search results rely on that. */
    public boolean collapsed;
    /** Settings page the item belongs to, for the search. */
    public int section;
    /** A window item of the service: its icon fills the whole root view. */
    public boolean pinned;
    /** Last code given to setIcon, 0 for none. */
    public int code;
    /** Run after each setIcon. */
    public ItemCallback callback;
    /**
     * The context the item was made with; drawables and density are read through it.
     */
    private final Context context;

    public ClockItem(Context context) {
        this.context = context;
        this.view = new OverlayView(context, null, 0);
        this.container = new LinearLayout(context);
        // -1 is MATCH_PARENT: the container fills the root.
        this.view.addView(this.container, new ViewGroup.LayoutParams(-1, -1));
        this.label = new TextView(context);
        this.label.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        this.label.setSingleLine(true);
        this.label.setEllipsize(TextUtils.TruncateAt.END);
        // 8 dp of side padding, e.g. 21 px at density 2.625 after rounding.
        int padding = Math.round(8.0f * context.getResources().getDisplayMetrics().density);
        this.label.setPadding(padding, 0, padding, 0);
        this.icon = new ImageView(context);
        this.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.divider = new View(context);
        // With code 0 and orientation 0 the first arrange adds only the label, spread over the
        // whole row.
        arrange();
        // Items shown in an activity follow the menu theme; overlay items of the service keep
        // their own colours and stay out of the shared list.
        if (context instanceof Activity) {
            zenbetro.clockItems.add(this);
        }
    }

    /** Turns the item into a bare container: label and icon leave, only added children remain. */
    public final void asPanel() {
        // The code goes back to 0 so refresh sets no icon; a later setIcon calls arrange and
        // brings the label back.
        this.code = 0;
        this.container.removeView(this.label);
        this.container.removeView(this.icon);
    }

    /**
     * Sets what the item shows by code, and its colour role. Codes: 1 button (centred label),
     * 3 delete, 8 copy, 24 on, 25 off, 31 to 34 the small clock's hour and minute hand layers
     * (main, main, outline, outline), 38 close mark, 39 close background, 43 screen edge, 94 off
     * button, 95 on button, 99 colour button. The drawables keep their shared state, so the tint
     * filters that ClockHelper and ClockLayout set on them apply here as well.
     */
    public final void setIcon(int code, int type) {
        this.code = code;
        this.type = type;
        // The type is stored only; colours are applied by applyColor and the theme passes.
        arrange();
        // A hand layer's callback turns the layers to the time again once its look has changed.
        if (this.callback != null) {
            this.callback.run();
        }
    }

    private int drawableFor(int code) {
        // Read on every lookup, so a refresh after onOffColor changes swaps the on and off icons.
        boolean colored = zenbetro.settings.onOffColor;
        switch (code) {
            case 3:
                return R.drawable.deletebt;
            case 8:
                return R.drawable.copybt;
            case 24:
                return colored ? R.drawable.checko_color : R.drawable.checko;
            case 25:
                return colored ? R.drawable.checkx_color : R.drawable.checkx;
            case 31:
                return R.drawable.smallclockh0;
            case 32:
                return R.drawable.smallclockm0;
            case 33:
                return R.drawable.smallclockh1;
            case 34:
                return R.drawable.smallclockm1;
            case 38:
                return R.drawable.x;
            case 39:
                return R.drawable.closebg;
            case 43:
                return R.drawable.edge;
            case 94:
                return R.drawable.btoff;
            case 95:
                return R.drawable.bton;
            case 99:
                return R.drawable.btcolor;
            default:
                // Unknown codes, 0 included, mean no icon; arrange then shows the label alone.
                return 0;
        }
    }

    /** Lays out label and icon for the current code and orientation. */
    private void arrange() {
        int drawableId = drawableFor(this.code);
        // Both are taken out first so re-adding never meets a view that already has a parent,
        // which addView rejects with IllegalStateException.
        this.container.removeView(this.label);
        this.container.removeView(this.icon);
        this.container.setOrientation(this.orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        this.label.setSingleLine(this.orientation != 1);
        if (drawableId != 0) {
            Drawable drawable = this.context.getDrawable(drawableId);
            this.icon.setImageDrawable(drawable);
        } else {
            this.icon.setImageDrawable(null);
        }
        // Icon alone when pinned, or when there is an icon but no label text; a pinned item with
        // no drawable ends up empty.
        if (this.pinned || (drawableId != 0 && this.label.length() == 0)) {
            // Icon alone: it takes the whole item (overlay layers, copy and delete buttons).
            if (drawableId != 0) {
                this.container.addView(this.icon, new LinearLayout.LayoutParams(-1, -1));
            }
            return;
        }
        // Code 1, the button, centres its text; all others start-align it.
        this.label.setGravity(this.code == 1 ? Gravity.CENTER : (Gravity.CENTER_VERTICAL | Gravity.START));
        if (this.orientation == 1) {
            if (drawableId != 0) {
                // Vertical: icon above label, each taking half the height by equal weights.
                this.container.addView(this.icon, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            }
            this.container.addView(this.label, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        } else {
            // Horizontal: the label takes the free width and the icon keeps its own width, scaled
            // to the full height with adjustViewBounds.
            this.container.addView(this.label, new LinearLayout.LayoutParams(0, -1, 1.0f));
            if (drawableId != 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                this.icon.setAdjustViewBounds(true);
                this.container.addView(this.icon, params);
            }
        }
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        // A label inside the container means the item is not a panel; a panel only has its
        // direction changed, so arrange does not bring back its removed label and icon.
        if (this.label.getParent() == this.container) {
            // The label and icon are laid out again along the new direction.
            arrange();
        } else {
            this.container.setOrientation(orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        }
    }

    /**
     * Adds a child item. With withDivider the child's divider line follows it: across a vertical
     * container, down a horizontal one.
     */
    public final void addItem(ClockItem child, LinearLayout.LayoutParams params, boolean withDivider) {
        // An unlabelled item that receives children is a container; its empty label would only
        // take their room.
        if (this.label.getParent() == this.container && this.label.length() == 0) {
            this.container.removeView(this.label);
        }
        // An item lives in one group at a time: moving it takes it and its divider out of the
        // old one.
        if (child.parentItem != null) {
            // Removing from the old parent's list keeps that group's visibility pass from seeing a
            // child it no longer holds.
            child.parentItem.children.remove(child);
        }
        // The view may sit in a plain ViewGroup rather than another item, so it is detached
        // through whatever parent it has.
        if (child.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.view.getParent()).removeView(child.view);
        }
        if (child.divider.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.divider.getParent()).removeView(child.divider);
        }
        this.container.addView(child.view, params);
        child.parentItem = this;
        this.children.add(child);
        if (withDivider) {
            // Density rounded to whole pixels, never less than 1: density 2.625 gives 3 px, 0.75
            // gives 1.
            int thickness = Math.max(1, Math.round(this.context.getResources().getDisplayMetrics().density));
            // The divider spans across the direction of the stack, so the container's orientation
            // must be set before children are added.
            LinearLayout.LayoutParams dividerParams = this.container.getOrientation() == LinearLayout.VERTICAL
                    ? new LinearLayout.LayoutParams(-1, thickness)
                    : new LinearLayout.LayoutParams(thickness, -1);
            this.container.addView(child.divider, dividerParams);
        }
    }

    public final void addHolder(ClockWidgetHolder holder, LinearLayout.LayoutParams params) {
        // The holder's text view joins the container directly; it gets no divider and is not added
        // to children, so visibility passes skip it.
        this.container.addView(holder.textView, params);
    }

    public final void setOnClick(View.OnClickListener listener) {
        this.view.setOnClickListener(listener);
    }

    /**
     * Shows or hides the item with its divider, then lets the parent group re-hide the divider of
     * its last visible row.
     */
    public final void setVisibility(int visibility) {
        // Both change together so a hidden row leaves no stray line.
        this.view.setVisibility(visibility);
        this.divider.setVisibility(visibility);
        if (this.parentItem != null) {
            ClockHelper.updateChildVisibility(this.parentItem);
        }
    }

    /** Fills the item; buttons get rounded corners. */
    public final void applyColor(int color) {
        // Type 1 gets a new rounded GradientDrawable with 8 dp corners on each call; other types
        // get a flat colour.
        if (this.type == 1) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(8.0f * this.context.getResources().getDisplayMetrics().density);
            this.view.setBackground(background);
        } else {
            this.view.setBackgroundColor(color);
        }
    }

    /** Reloads the icon, whose choice can depend on settings, and redraws the item. */
    public final void refresh() {
        int drawableId = drawableFor(this.code);
        // With no drawable for the code the current image is kept, not cleared.
        if (drawableId != 0) {
            this.icon.setImageDrawable(this.context.getDrawable(drawableId));
        }
        this.view.invalidate();
    }

    public final void setCallback(ItemCallback callback) {
        // Replaces any earlier callback; null stops setIcon from calling one.
        this.callback = callback;
    }
}
