/*
 * Dispatches a click to one of two actions picked by kind, using four untyped slots whose meaning
 * depends on that kind. Kinds 0 through 4 cast target to HomeFragment and pass the other three
 * slots to openLink as strings. Any other kind reads the slots as DialogState, Operation, Route
 * and ItemInfo. If the operation reports command 29 available, it rebuilds the player's Config
 * with one added RouteStep and the item's track type, then marks the item selected and closes the
 * owning dialog.
 */
package app.home;

import selector.DialogState;
import selector.ItemInfo;

import config.Config;
import config.ConfigBuilder;

import android.view.View;

import route.Operation;
import route.Route;
import route.RouteStep;

import common.Endpoint;
import common.UrlUtils;

import player.PlayerController;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots are stored without any check. A slot of the wrong type for the given kind only
     * shows up as a ClassCastException when the view is clicked.
     */
    public ActionClickListener(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((HomeFragment) this.target).openLink((String) this.first, (String) this.second, (String) this.third);
                return;
            case 1:
                ((HomeFragment) this.target).openLink((String) this.first, (String) this.second, (String) this.third);
                return;
            case 2:
                ((HomeFragment) this.target).openLink((String) this.first, (String) this.second, (String) this.third);
                return;
            case 3:
                ((HomeFragment) this.target).openLink((String) this.first, (String) this.second, (String) this.third);
                return;
            case 4:
                ((HomeFragment) this.target).openLink((String) this.first, (String) this.second, (String) this.third);
                return;
            default:
                DialogState result = (DialogState) this.target;
                Operation operation = (Operation) this.first;
                // When command 29 is not available, nothing changes and the dialog stays open.
                if (operation.isCommandAvailable(29)) {
                    // The Operation must also be a PlayerController, or this cast throws.
                    PlayerController controller = (PlayerController) operation;
                    Config config = controller.getConfig();
                    // The Config is not edited in place. A builder seeded from it gets the new
                    // step and type, and a fresh Config built from that builder replaces the old
                    // one on the controller.
                    ConfigBuilder configBuilder = new ConfigBuilder(config);
                    ItemInfo item = (ItemInfo) this.third;
                    Endpoint endpoint = UrlUtils.of(item.index);
                    Route route = (Route) this.second;
                    configBuilder.addStep(new RouteStep(route, endpoint));
                    configBuilder.setType(item.group.track.type);
                    controller.setConfig(new Config(configBuilder));
                    // The item is marked selected and the dialog dismissed only after the new
                    // config is in place.
                    result.select(item.name);
                    result.owner.dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
