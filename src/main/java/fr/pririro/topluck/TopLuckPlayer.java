/*
 * Holds one player's name and ten mined-block counters, each kept in its own int field and reached
 * through a TopLuckItem key. setData and getData route that key through matching switch
 * statements, so a counter written for one constant is read back from the same field. The object
 * keeps no other state and makes no calls elsewhere.
 */
package fr.pririro.topluck;

import fr.pririro.topluck.enums.TopLuckItem;

public class TopLuckPlayer {
    /**
     * Public and mutable; the constructor sets it once and nothing in this class reads or changes
     * it after that.
     */
    public String Pseudo;

    /**
     * Every counter starts at zero, so getData returns 0 for any item that was never set.
     */
    private int MINED_BLOCKS=0;
    private int MINED_COBBLE=0;
    private int MINED_DIAMOND=0;
    private int MINED_EMERALD=0;
    private int MINED_GOLD=0;
    private int MINED_IRON=0;
    private int MINED_COAL=0;
    private int MINED_REDSTONE=0;
    private int MINED_LAPIS=0;
    private int MINED_NETHER=0;

    public TopLuckPlayer(String Pseudo) {
        this.Pseudo=Pseudo;
    }

    /**
     * Overwrites the stored count instead of adding to it: setData(DIAMOND, 5) then
     * setData(DIAMOND, 3) leaves 3. A constant not listed in the switch changes nothing, and a
     * null item throws NullPointerException when the switch runs.
     */
    public void setData(TopLuckItem item,int count){
        switch(item){
            case BLOCKS:
                this.MINED_BLOCKS=count;
                break;
            case COBBLE:
                this.MINED_COBBLE=count;
                break;
            case DIAMOND:
                this.MINED_DIAMOND=count;
                break;
            case EMERALD:
                this.MINED_EMERALD=count;
                break;
            case GOLD:
                this.MINED_GOLD=count;
                break;
            case IRON:
                this.MINED_IRON=count;
                break;
            case COAL:
                this.MINED_COAL=count;
                break;
            case REDSTONE:
                this.MINED_REDSTONE=count;
                break;
            case LAPIS:
                this.MINED_LAPIS=count;
                break;
            case NETHER:
                this.MINED_NETHER=count;
                break;
        }
    }

    /**
     * The default branch returns 0 for any constant that has no case of its own, which matches
     * what an unset counter would return.
     */
    public int getData(TopLuckItem item){
        switch(item){
            case BLOCKS:
                return MINED_BLOCKS;
            case COBBLE:
                return MINED_COBBLE;
            case DIAMOND:
                return MINED_DIAMOND;
            case EMERALD:
                return MINED_EMERALD;
            case GOLD:
                return MINED_GOLD;
            case IRON:
                return MINED_IRON;
            case COAL:
                return MINED_COAL;
            case REDSTONE:
                return MINED_REDSTONE;
            case LAPIS:
                return MINED_LAPIS;
            case NETHER:
                return MINED_NETHER;
            default:
                return 0;
        }
    }
}
