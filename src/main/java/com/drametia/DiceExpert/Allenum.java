/*
 * Holds the constant tables of a dice betting screen as nested enums. Money lists chip
 * denominations, and Clickregion lists the clickable betting regions with their payout odds and a
 * running pool per region. The remaining enums cover each bet family (one die, two dice, doubles,
 * triples, sums, small/big), mapping a zero-based index to a layout id and, for some families,
 * back to the constant's name. Clickregion is the only enum with mutable state: each constant owns
 * a pool counter and a chip stack, and all constants share one static click stack. Since enum
 * constants are process-wide singletons, that state is shared by every caller and lasts until it
 * is reset.
 */
package com.drametia.DiceExpert;

import java.util.Stack;

public class Allenum {

    /**
     * Chip denominations, declared in ascending face value (1 up to 5000), so values() and ordinal
     * order also sort by value. The bottom-bar image view ids do not follow that order; MONEY50,
     * for example, uses imageView51 while MONEY1 uses imageView52.
     */
    public enum Money {

        MONEY1(R.id.imageView52, R.drawable.money1_small, 1),
        MONEY5(R.id.imageView57, R.drawable.money5_small, 5),
        MONEY10(R.id.imageView58, R.drawable.money10_small, 10),
        MONEY50(R.id.imageView51, R.drawable.money50_small, 50),
        MONEY100(R.id.imageView53, R.drawable.money100_small, 100),
        MONEY500(R.id.imageView54, R.drawable.money500_small, 500),
        MONEY1000(R.id.imageView55, R.drawable.money1000_small, 1000),
        MONEY5000(R.id.imageView56, R.drawable.money5000_small, 5000);

        public int getimgid() {
            return imageid;
        } //bottonbar中的金币图标的id

        public int getimgdrwableidtoplay() {
            return imagedrawableid;
        } //播放动画用

        public int getmoneyvalue() {
            return value;
        }

        private final int imageid;  //bottonbar中的金币图标的id
        private final int imagedrawableid; //播放动画用
        private final int value;

        /**
         * All three arguments are stored unchanged: the bottom-bar icon id, the drawable used for
         * the animation, and the face value.
         */
        private Money(int imagid, int imgdrawableid, int val) {
            this.imageid = imagid;
            this.imagedrawableid = imgdrawableid;
            this.value = val;
        }
    }

    public enum Clickregion {  //封装点击到的区域的数据，为下注做准备，id和数值
        /**
         * Arguments follow the trailing column comment. The third argument is the starting pool
         * and is 0 for every constant. The fourth and fifth are where a chip is placed within the
         * region, e.g. SMALLREGION at (60, 30). Triple rows share x 430 or 810 and step y through
         * 20, 50 and 80. Sum odds are symmetric around the middle, e.g. SUM4 and SUM17 both 61 and
         * SUM10 to SUM12 all 7.
         */
        SMALLREGION(R.id.small, R.id.imageView1, 0, 60, 30, R.drawable.table_small, R.drawable.table_yellow_small, 2),
        BIGREGION(R.id.big, R.id.imageView15, 0, 900, 30, R.drawable.table_big, R.drawable.table_yellow_big, 2),
        DOUBLE1REGION(R.id.double1, R.id.imageView2, 0, 170, 30, R.drawable.table_double1, R.drawable.table_yellow_double1, 12),
        DOUBLE2REGION(R.id.double2, R.id.imageView3, 0, 240, 30, R.drawable.table_double2, R.drawable.table_yellow_double2, 12),
        DOUBLE3REGION(R.id.double3, R.id.imageView4, 0, 310, 30, R.drawable.table_double3, R.drawable.table_yellow_double3, 12),
        DOUBLE4REGION(R.id.double4, R.id.imageView9, 0, 570, 30, R.drawable.table_double4, R.drawable.table_yellow_double4, 12),
        DOUBLE5REGION(R.id.double5, R.id.imageView10, 0, 640, 30, R.drawable.table_double5, R.drawable.table_yellow_double5, 12),
        DOUBLE6REGION(R.id.double6, R.id.imageView11, 0, 710, 30, R.drawable.table_double6, R.drawable.table_yellow_double6, 12),
        TRIPLE1REGION(R.id.triple1, R.id.imageView5, 0, 430, 20, R.drawable.table_triple1, R.drawable.table_yellow_triple1, 181),
        TRIPLE2REGION(R.id.triple2, R.id.imageView6, 0, 430, 50, R.drawable.table_triple2, R.drawable.table_yellow_triple2, 181),
        TRIPLE3REGION(R.id.triple3, R.id.imageView7, 0, 430, 80, R.drawable.table_triple3, R.drawable.table_yellow_triple3, 181),
        TRIPLE4REGION(R.id.triple4, R.id.imageView12, 0, 810, 20, R.drawable.table_triple4, R.drawable.table_yellow_triple4, 181),
        TRIPLE5REGION(R.id.triple5, R.id.imageView13, 0, 810, 50, R.drawable.table_triple5, R.drawable.table_yellow_triple5, 181),
        TRIPLE6REGION(R.id.triple6, R.id.imageView14, 0, 810, 80, R.drawable.table_triple6, R.drawable.table_yellow_triple6, 181),
        TRIPLEALLREGION(R.id.tripleall, R.id.imageView8, 0, 500, 30, R.drawable.table_tripleall, R.drawable.table_yellow_tripleall, 31),
        SUM4REGION(R.id.sum4, R.id.imageView16, 0, 0, 150, R.drawable.table_sum4, R.drawable.table_yellow_sum4, 61),
        SUM5REGION(R.id.sum5, R.id.imageView17, 0, 100, 150, R.drawable.table_sum5, R.drawable.table_yellow_sum5, 21),
        SUM6REGION(R.id.sum6, R.id.imageView18, 0, 170, 150, R.drawable.table_sum6, R.drawable.table_yellow_sum6, 19),
        SUM7REGION(R.id.sum7, R.id.imageView19, 0, 240, 150, R.drawable.table_sum7, R.drawable.table_yellow_sum7, 13),
        SUM8REGION(R.id.sum8, R.id.imageView20, 0, 310, 150, R.drawable.table_sum8, R.drawable.table_yellow_sum8, 9),
        SUM9REGION(R.id.sum9, R.id.imageView21, 0, 380, 150, R.drawable.table_sum9, R.drawable.table_yellow_sum9, 7),
        SUM10REGION(R.id.sum10, R.id.imageView22, 0, 450, 150, R.drawable.table_sum10, R.drawable.table_yellow_sum10, 7),
        SUM11REGION(R.id.sum11, R.id.imageView23, 0, 530, 150, R.drawable.table_sum11, R.drawable.table_yellow_sum11, 7),
        SUM12REGION(R.id.sum12, R.id.imageView24, 0, 610, 150, R.drawable.table_sum12, R.drawable.table_yellow_sum12, 7),
        SUM13REGION(R.id.sum13, R.id.imageView25, 0, 690, 150, R.drawable.table_sum13, R.drawable.table_yellow_sum13, 9),
        SUM14REGION(R.id.sum14, R.id.imageView26, 0, 770, 150, R.drawable.table_sum14, R.drawable.table_yellow_sum14, 13),
        SUM15REGION(R.id.sum15, R.id.imageView27, 0, 850, 150, R.drawable.table_sum15, R.drawable.table_yellow_sum15, 19),
        SUM16REGION(R.id.sum16, R.id.imageView28, 0, 930, 150, R.drawable.table_sum16, R.drawable.table_yellow_sum16, 21),
        SUM17REGION(R.id.sum17, R.id.imageView29, 0, 1010, 150, R.drawable.table_sum17, R.drawable.table_yellow_sum17, 61),
        TWO12REGION(R.id.two12, R.id.imageView30, 0, 100, 290, R.drawable.table_12, R.drawable.table_yellow_12, 7),
        TWO13REGION(R.id.two13, R.id.imageView31, 0, 170, 290, R.drawable.table_13, R.drawable.table_yellow_13, 7),
        TWO14REGION(R.id.two14, R.id.imageView32, 0, 240, 290, R.drawable.table_14, R.drawable.table_yellow_14, 7),
        TWO15REGION(R.id.two15, R.id.imageView33, 0, 310, 290, R.drawable.table_15, R.drawable.table_yellow_15, 7),
        TWO16REGION(R.id.two16, R.id.imageView34, 0, 370, 290, R.drawable.table_16, R.drawable.table_yellow_16, 7),
        TWO23REGION(R.id.two23, R.id.imageView35, 0, 430, 290, R.drawable.table_23, R.drawable.table_yellow_23, 7),
        TWO24REGION(R.id.two24, R.id.imageView36, 0, 490, 290, R.drawable.table_24, R.drawable.table_yellow_24, 7),
        TWO25REGION(R.id.two25, R.id.imageView37, 0, 560, 290, R.drawable.table_25, R.drawable.table_yellow_25, 7),
        TWO26REGION(R.id.two26, R.id.imageView38, 0, 630, 290, R.drawable.table_26, R.drawable.table_yellow_26, 7),
        TWO34REGION(R.id.two34, R.id.imageView39, 0, 690, 290, R.drawable.table_34, R.drawable.table_yellow_34, 7),
        TWO35REGION(R.id.two35, R.id.imageView40, 0, 750, 290, R.drawable.table_35, R.drawable.table_yellow_35, 7),
        TWO36REGION(R.id.two36, R.id.imageView41, 0, 810, 290, R.drawable.table_36, R.drawable.table_yellow_36, 7),
        TWO45REGION(R.id.two45, R.id.imageView42, 0, 870, 290, R.drawable.table_45, R.drawable.table_yellow_45, 7),
        TWO46REGION(R.id.two46, R.id.imageView43, 0, 930, 290, R.drawable.table_46, R.drawable.table_yellow_46, 7),
        TWO56REGION(R.id.two56, R.id.imageView44, 0, 1020, 290, R.drawable.table_56, R.drawable.table_yellow_56, 7),
        /**
         * The single-die regions carry odds 1, while Odds_User_Data.ONEDICE_ODDS is 2, so the two
         * odds tables do not give the same number for this bet family.
         */
        ONE1REGION(R.id.one1, R.id.imageView45, 0, 70, 400, R.drawable.table_1, R.drawable.table_yellow_1, 1),
        ONE2REGION(R.id.one2, R.id.imageView46, 0, 230, 400, R.drawable.table_2, R.drawable.table_yellow_2, 1),
        ONE3REGION(R.id.one3, R.id.imageView47, 0, 410, 400, R.drawable.table_3, R.drawable.table_yellow_3, 1),
        ONE4REGION(R.id.one4, R.id.imageView48, 0, 580, 400, R.drawable.table_4, R.drawable.table_yellow_4, 1),
        ONE5REGION(R.id.one5, R.id.imageView49, 0, 770, 400, R.drawable.table_5, R.drawable.table_yellow_5, 1),
        ONE6REGION(R.id.one6, R.id.imageView50, 0, 950, 400, R.drawable.table_6, R.drawable.table_yellow_6, 1);
        //范围id，图标id，该region对应的奖池，对应的筹码偏移位置x，偏移位置y，默认背景，黄色背景，赔率

        static Stack<Number> click_recorder = new Stack<>();//点击记录

        public int get_layid() {
            return layoutid;
        }

        public int get_imgid() {
            return imageid;
        }

        /**
         * Returns the region's own stack rather than a copy, so a caller that pushes or pops
         * through this reference changes the chips recorded for this region directly.
         */
        public Stack<Number> get_moneylist_in_region() {
            return moneylist_in_region;
        }

        private final int layoutid;
        private final int imageid;
        /**
         * Each constant builds its stack once, when the enum is initialised. clear_pool_in_region
         * does not empty it, so chips stay recorded across pool resets unless a caller pops them.
         */
        private Stack<Number> moneylist_in_region = new Stack<>();   // 收集各region的Money（有序），为一个栈
        /**
         * Starts at the constructor's value (0 for all constants). The shown methods change it
         * only through add_pool_in_region, sub_pool_in_region and clear_pool_in_region.
         */
        private int pool_in_region;  //该位置的彩池值
        /**
         * Position of the chip within the region, read through get_tos_offx and get_tos_offy.
         */
        private final int tos_offsetx, tos_offsety;
        private final int default_background_id;
        private final int yellow_background_id;
        /**
         * Payout multiplier for the region, returned unchanged by get_region_odds.
         */
        private final int odds;

        private Clickregion(int layid, int imgid, int t_pool_reg, int tos_x, int tos_y, int def_bg_id, int yellow_bg_id, int ods) {
            this.layoutid = layid;
            this.imageid = imgid;
            this.pool_in_region = t_pool_reg;
            this.tos_offsetx = tos_x;
            this.tos_offsety = tos_y;
            this.default_background_id = def_bg_id;
            this.yellow_background_id = yellow_bg_id;
            this.odds = ods;
        }

        public int get_pool_in_region() {
            return pool_in_region;
        }

        public int get_tos_offx() {
            return tos_offsetx;
        }

        public int get_tos_offy() {
            return tos_offsety;
        }

        public int get_default_background() {
            return default_background_id;
        }

        public int get_yellow_background() {
            return yellow_background_id;
        }

        public int get_region_odds() {
            return odds;
        }

        /**
         * Only positive amounts are added; zero or a negative value is silently ignored. Example:
         * a pool of 10 becomes 15 after add(5) and stays 10 after add(-3).
         */
        public void add_pool_in_region(int val) {
            if (val > 0)
                pool_in_region += val;
        }

        /**
         * Subtracts only when the pool covers the amount and otherwise does nothing, without
         * reporting it. Example: with a pool of 10, sub(15) leaves 10, and sub(10) leaves 0.
         */
        public void sub_pool_in_region(int val) {
            if (pool_in_region >= val)
                pool_in_region -= val;
        }

        /**
         * Zeroes the pool of every region at once. It leaves each region's chip stack and the
         * shared click_recorder untouched, so those must be cleared separately if a reset should
         * also forget chips.
         */
        static void clear_pool_in_region() {
            for (Clickregion cr : Clickregion.values()) {
                cr.pool_in_region = 0;
            }
        }
    }

    /**
     * Three-state tag whose int values 0, 1 and 2 equal the ordinals of DP_NONE, DP_SMALL and
     * DP_BIG.
     */
    enum big_small_for_dicepoint {
        DP_NONE(0),
        DP_SMALL(1),
        DP_BIG(2);

        private int value;

        private big_small_for_dicepoint(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * One integer per bet family, with one entry per sum from 4 to 17. The sum entries mirror
     * around the middle, e.g. SUM4_T and SUM17_T are both 72, and SUM6_T and SUM15_T are both 22.
     */
    enum Threshold_User_Data {
        SMALL_T(3),
        BIG_T(3),
        TRIPLE_T(216),
        TRIPLEALL_T(36),
        DOUBLE_T(14),
        ONEDICE_T(3),
        TWODICE_T(8),
        SUM4_T(72),
        SUM5_T(36),
        SUM6_T(22),
        SUM7_T(15),
        SUM8_T(11),
        SUM9_T(9),
        SUM10_T(8),
        SUM11_T(8),
        SUM12_T(9),
        SUM13_T(11),
        SUM14_T(15),
        SUM15_T(22),
        SUM16_T(36),
        SUM17_T(72);

        private int value;

        private Threshold_User_Data(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Takes a sum index in the same numbering as the sums enum (0 for sum4 up to 13 for sum17)
         * and returns that sum's threshold. Because the table is symmetric, mirror indices share a
         * branch. Index 11 (sum15) returns SUM6_T = 22, which equals SUM15_T. Indices 7 and 8
         * (sum11 and sum12) return SUM10_T and SUM9_T, 8 and 9, which match SUM11_T and SUM12_T.
         */
        static int sumindextothresholdvalue(int value) {
            int result;
            switch (value) {
                case 0:
                    result = SUM4_T.getValue();
                    break;
                case 1:
                    result = SUM5_T.getValue();
                    break;
                // The lone semicolon is an empty statement with no break, so index 2 falls through
                // to the same assignment as index 11; the following pairs work the same way.
                case 2:
                    ;
                case 11:
                    result = SUM6_T.getValue();
                    break;
                case 3:
                    ;
                case 10:
                    result = SUM7_T.getValue();
                    break;
                case 4:
                    ;
                case 9:
                    result = SUM8_T.getValue();
                    break;
                case 5:
                    ;
                case 8:
                    result = SUM9_T.getValue();
                    break;
                case 6:
                    ;
                case 7:
                    result = SUM10_T.getValue();
                    break;
                // Indices 12 and 13 have no mirror partner in the switch, so they read SUM16_T
                // (36) and SUM17_T (72) directly.
                case 12:
                    result = SUM16_T.getValue();
                    break;
                case 13:
                    result = SUM17_T.getValue();
                    break;
                // Any index outside 0 to 13, including negative values, returns -1, so callers
                // have to check for it before using the result as a threshold.
                default:
                    result = -1;
                    break;
            }
            return result;
        }
    }

    /**
     * Payout multiplier for each bet family and for each sum from 4 to 17. Apart from ONEDICE_ODDS
     * (2 here against 1 in Clickregion's single-die regions), these repeat the odds column of
     * Clickregion.
     */
    enum Odds_User_Data {
        SMALL_BIG_ODDS(2),
        TRIPLE_ODDS(181),
        TRIPLEALL_ODDS(31),
        DOUBLE_ODDS(12),
        ONEDICE_ODDS(2),
        TWODICE_ODDS(7),
        SUM4_ODDS(61),
        SUM5_ODDS(21),
        SUM6_ODDS(19),
        SUM7_ODDS(13),
        SUM8_ODDS(9),
        SUM9_ODDS(7),
        SUM10_ODDS(7),
        SUM11_ODDS(7),
        SUM12_ODDS(7),
        SUM13_ODDS(9),
        SUM14_ODDS(13),
        SUM15_ODDS(19),
        SUM16_ODDS(21),
        SUM17_ODDS(61);

        private int value;

        private Odds_User_Data(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Index 0 to 5 selects the triple of one face and index 6 selects any triple; each index
     * equals the constant's ordinal. Each layout id is also the layout id of one Clickregion
     * constant, which links an index to a region.
     */
    enum triples {
        triple1(0, R.id.triple1),
        triple2(1, R.id.triple2),
        triple3(2, R.id.triple3),
        triple4(3, R.id.triple4),
        triple5(4, R.id.triple5),
        triple6(5, R.id.triple6),
        triple_all(6, R.id.tripleall);

        private int value;

        private triples(int val, int layid) {
            this.value = val;
            this.layoutid = layid;
        }

        public int getValue() {
            return value;
        }

        public int getlayoutid() {
            return layoutid;
        }

        private int layoutid;
    }

    /**
     * Indices are not in lexical pair order. They run in order of the pair's sum: 12 (sum 3), then
     * 13 (4), then 14 and 23 (5), and so on up to 56 (11). A pair's index therefore cannot be
     * computed from its digits; e.g. 23 is index 3 while 15 is index 4.
     */
    enum twodices {
        twodice12(0, R.id.two12),
        twodice13(1, R.id.two13),
        twodice14(2, R.id.two14),
        twodice23(3, R.id.two23),
        twodice15(4, R.id.two15),
        twodice24(5, R.id.two24),
        twodice16(6, R.id.two16),
        twodice25(7, R.id.two25),
        twodice34(8, R.id.two34),
        twodice26(9, R.id.two26),
        twodice35(10, R.id.two35),
        twodice36(11, R.id.two36),
        twodice45(12, R.id.two45),
        twodice46(13, R.id.two46),
        twodice56(14, R.id.two56);

        private int value;

        private twodices(int val, int layid) {
            this.value = val;
            this.layoutid = layid;
        }

        public int getValue() {
            return value;
        }

        public int getlayoutid() {
            return layoutid;
        }

        private int layoutid;

        /**
         * Returns the constant name for indices 0 to 14, following the same non-lexical order as
         * the declarations. Any other value yields the empty string, which valueOf would reject
         * with IllegalArgumentException.
         */
        public static String inttostr(int value) {
            String result = "";
            switch (value) {
                case 0:
                    result = "twodice12";
                    break;
                case 1:
                    result = "twodice13";
                    break;
                case 2:
                    result = "twodice14";
                    break;
                case 3:
                    result = "twodice23";
                    break;
                case 4:
                    result = "twodice15";
                    break;
                case 5:
                    result = "twodice24";
                    break;
                case 6:
                    result = "twodice16";
                    break;
                case 7:
                    result = "twodice25";
                    break;
                case 8:
                    result = "twodice34";
                    break;
                case 9:
                    result = "twodice26";
                    break;
                case 10:
                    result = "twodice35";
                    break;
                case 11:
                    result = "twodice36";
                    break;
                case 12:
                    result = "twodice45";
                    break;
                case 13:
                    result = "twodice46";
                    break;
                case 14:
                    result = "twodice56";
                    break;
            }
            return result;
        }
    }

    /**
     * Index 0 to 5 stands for faces 1 to 6, i.e. the face minus one, and equals the ordinal.
     */
    enum onedices {
        onedice1(0, R.id.one1),
        onedice2(1, R.id.one2),
        onedice3(2, R.id.one3),
        onedice4(3, R.id.one4),
        onedice5(4, R.id.one5),
        onedice6(5, R.id.one6);

        private int value;

        private onedices(int val, int layid) {
            this.value = val;
            this.layoutid = layid;
        }

        public int getValue() {
            return value;
        }

        public int getlayoutid() {
            return layoutid;
        }

        private int layoutid;

        /**
         * Maps index 0 to 5 to the constant name, e.g. 3 to "onedice4". Anything else gives the
         * empty string.
         */
        public static String inttostr(int value) {
            String result = "";
            switch (value) {
                case 0:
                    result = "onedice1";
                    break;
                case 1:
                    result = "onedice2";
                    break;
                case 2:
                    result = "onedice3";
                    break;
                case 3:
                    result = "onedice4";
                    break;
                case 4:
                    result = "onedice5";
                    break;
                case 5:
                    result = "onedice6";
                    break;
            }
            return result;
        }
    }

    /**
     * NONE carries 0 as its layout id, so it has no view, and code that uses getlayoutid has to
     * treat NONE separately.
     */
    enum small_bigs {
        small(0, R.id.small),
        big(1, R.id.big),
        NONE(2, 0);

        private int value;

        private small_bigs(int val, int layid) {
            this.value = val;
            this.layoutid = layid;
        }

        public int getValue() {
            return value;
        }

        public int getlayoutid() {
            return layoutid;
        }

        private int layoutid;

        /**
         * Returns "small", "big" or "NONE" for 0, 1 or 2 and the empty string for anything else;
         * each string matches a constant name, so valueOf can turn it back into a constant.
         */
        public static String inttostr(int value) {
            String result = "";
            switch (value) {
                case 0:
                    result = "small";
                    break;
                case 1:
                    result = "big";
                    break;
                case 2:
                    result = "NONE";
                    break;

            }
            return result;
        }

    }

    /**
     * Index 0 to 5 stands for a double of faces 1 to 6. Unlike the other index enums, doubles has
     * no inttostr.
     */
    enum doubles {
        double1(0, R.id.double1),
        double2(1, R.id.double2),
        double3(2, R.id.double3),
        double4(3, R.id.double4),
        double5(4, R.id.double5),
        double6(5, R.id.double6);

        private doubles(int val, int layid) {
            this.value = val;
            this.layoutid = layid;
        }

        public int getlayoutid() {
            return layoutid;
        }

        public int getValue() {
            return value;
        }

        private int value;
        private int layoutid;
    }

    /**
     * The index is the dice sum minus 4, e.g. sum9 is 5. This is the same numbering that
     * Threshold_User_Data.sumindextothresholdvalue expects.
     */
    enum sums {
        sum4(0, R.id.sum4),
        sum5(1, R.id.sum5),
        sum6(2, R.id.sum6),
        sum7(3, R.id.sum7),
        sum8(4, R.id.sum8),
        sum9(5, R.id.sum9),
        sum10(6, R.id.sum10),
        sum11(7, R.id.sum11),
        sum12(8, R.id.sum12),
        sum13(9, R.id.sum13),
        sum14(10, R.id.sum14),
        sum15(11, R.id.sum15),
        sum16(12, R.id.sum16),
        sum17(13, R.id.sum17);

        private int value;

        private int layoutid;

        private sums(int val, int layid) {
            this.value = val;
            this.layoutid = layid;
        }

        public int getlayoutid() {
            return layoutid;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps index 0 to 13 back to the name of the sum, e.g. 5 to "sum9". Values outside that
         * range give the empty string.
         */
        public static String inttostr(int value) {
            String result = "";
            switch (value) {
                case 0:
                    result = "sum4";
                    break;
                case 1:
                    result = "sum5";
                    break;
                case 2:
                    result = "sum6";
                    break;
                case 3:
                    result = "sum7";
                    break;
                case 4:
                    result = "sum8";
                    break;
                case 5:
                    result = "sum9";
                    break;
                case 6:
                    result = "sum10";
                    break;
                case 7:
                    result = "sum11";
                    break;
                case 8:
                    result = "sum12";
                    break;
                case 9:
                    result = "sum13";
                    break;
                case 10:
                    result = "sum14";
                    break;
                case 11:
                    result = "sum15";
                    break;
                case 12:
                    result = "sum16";
                    break;
                case 13:
                    result = "sum17";
                    break;

            }
            return result;
        }
    }

    /**
     * Same 0, 1, 2 scheme as big_small_for_dicepoint, but it is a separate type, so the two can
     * only be compared through getValue.
     */
    enum big_small_for_twodice {
        TD_NONE(0),
        TD_SMALL(1),
        TD_BIG(2);

        private int value;

        private big_small_for_twodice(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Three-state tag for sums, using the same 0, 1, 2 values as the other big/small tags; its
     * values also equal the ordinals.
     */
    enum big_small_for_sum {
        SUM_NONE(0),
        SUM_SMALL(1),
        SUM_BIG(2);

        private int value;

        private big_small_for_sum(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }
    }

}
