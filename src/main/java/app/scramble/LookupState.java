/*
 * Pairs a list of items with a lookup map, storing both references exactly as passed in.
 */
package app.scramble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LookupState {
   
    public final Map table; 
    public final List items;
    
    public LookupState(ArrayList items,HashMap table){
     this.table=table;
     this.items=items;
    }
}
