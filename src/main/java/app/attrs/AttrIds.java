/*
 * Holds fixed lookup data: three int arrays whose entries are sorted ascending, and a set of named
 * int constants whose values all lie between 0 and 79. The class never ties a constant to an
 * array, so a constant's meaning comes only from which array a caller indexes with it. Each
 * constant is a valid index into styleableAttrValues, which has 80 entries. attrValues has 60
 * entries and attrValuesExtra only 2, so larger constants overrun those. The ints are compile-time
 * constants that callers inline when compiled, so changing one means recompiling every user.
 */
package app.attrs;

/**
 * Has only static members. Final fixes each array reference but not its contents, so any write to
 * an entry is seen by every reader, since each array exists once.
 */
public final class AttrIds {
    /**
     * Values repeat across series: attrA and attrI0 are both 26, and attrLowerB, attrLowerJ0 and
     * attrLowerM0 are all 0. Code cannot tell such constants apart at run time, and a switch that
     * lists two of them as separate cases would not compile.
     */
    public static final int attrA = 26;
    public static final int attrA0 = 18;
    /**
     * The 1-suffixed series spans 46 to 79, and those above 59 fall outside attrValues. For
     * example, attrA1 is 72: it throws ArrayIndexOutOfBoundsException on attrValues but reads
     * 2130968914 from styleableAttrValues.
     */
    public static final int attrA1 = 72;
    public static final int attrB = 27;
    public static final int attrB0 = 19;
    public static final int attrB1 = 73;
    public static final int attrC = 28;
    public static final int attrC0 = 20;
    public static final int attrC1 = 74;
    public static final int attrD = 29;
    public static final int attrD0 = 21;
    public static final int attrD1 = 75;
    public static final int attrE = 30;
    public static final int attrE0 = 22;
    public static final int attrE1 = 76;
    public static final int attrF = 31;
    public static final int attrF0 = 23;
    public static final int attrF1 = 77;
    public static final int attrG = 32;
    public static final int attrG0 = 24;
    public static final int attrG1 = 78;
    public static final int attrH = 33;
    public static final int attrH0 = 25;
    public static final int attrH1 = 79;
    public static final int attrI = 34;
    public static final int attrI0 = 26;
    public static final int attrJ = 35;
    public static final int attrJ0 = 27;
    public static final int attrK = 36;
    public static final int attrK0 = 28;
    public static final int attrL = 37;
    public static final int attrL0 = 29;
    public static final int attrM = 38;
    public static final int attrM0 = 30;
    public static final int attrN = 39;
    /**
     * The 0-suffixed series skips 31 and 32, since attrM0 is 30 and attrN0 is 33, so no constant
     * in this series points at those two positions.
     */
    public static final int attrN0 = 33;
    public static final int attrO = 40;
    public static final int attrO0 = 34;
    public static final int attrP = 41;
    public static final int attrP0 = 35;
    public static final int attrQ = 42;
    public static final int attrQ0 = 36;
    public static final int attrR = 43;
    public static final int attrR0 = 37;
    public static final int attrS = 44;
    public static final int attrS0 = 38;
    public static final int attrT = 45;
    public static final int attrT0 = 39;
    public static final int attrU = 46;
    public static final int attrU0 = 40;
    public static final int attrV = 47;
    public static final int attrV0 = 41;
    public static final int attrW = 48;
    public static final int attrW0 = 42;
    public static final int attrX = 49;
    public static final int attrX0 = 43;
    public static final int attrY = 50;
    public static final int attrY0 = 44;
    public static final int attrZ = 51;
    public static final int attrZ0 = 45;
    public static final int attrLowerA0 = 52;
    public static final int attrLowerA1 = 46;
    public static final int attrLowerB = 0;
    public static final int attrLowerB0 = 53;
    public static final int attrLowerB1 = 47;
    public static final int attrLowerC = 1;
    public static final int attrLowerC0 = 54;
    public static final int attrLowerC1 = 48;
    public static final int attrLowerD = 2;
    public static final int attrLowerD0 = 55;
    public static final int attrLowerD1 = 49;
    public static final int attrLowerE = 3;
    public static final int attrLowerE0 = 56;
    public static final int attrLowerE1 = 50;
    public static final int attrLowerF = 4;
    public static final int attrLowerF0 = 57;
    public static final int attrLowerF1 = 51;
    public static final int attrLowerG = 5;
    public static final int attrLowerG0 = 58;
    public static final int attrLowerG1 = 52;
    public static final int attrLowerH = 6;
    public static final int attrLowerH0 = 59;
    public static final int attrLowerH1 = 53;
    /**
     * The plain lowercase series covers 0 to 25 except 7, which falls between attrLowerH (6) and
     * this constant (8); the only constant equal to 7 is attrLowerT0.
     */
    public static final int attrLowerI = 8;
    public static final int attrLowerI1 = 54;
    public static final int attrLowerJ = 9;
    public static final int attrLowerJ0 = 0;
    public static final int attrLowerJ1 = 55;
    public static final int attrLowerK = 10;
    public static final int attrLowerK0 = 1;
    public static final int attrLowerK1 = 56;
    public static final int attrLowerL = 11;
    public static final int attrLowerL1 = 57;
    public static final int attrLowerM = 12;
    public static final int attrLowerM0 = 0;
    public static final int attrLowerM1 = 58;
    public static final int attrLowerN = 13;
    public static final int attrLowerN0 = 1;
    public static final int attrLowerN1 = 59;
    public static final int attrLowerO = 14;
    public static final int attrLowerO0 = 2;
    public static final int attrLowerO1 = 60;
    public static final int attrLowerP = 15;
    public static final int attrLowerP0 = 3;
    public static final int attrLowerP1 = 61;
    public static final int attrLowerQ = 16;
    public static final int attrLowerQ0 = 4;
    public static final int attrLowerQ1 = 62;
    public static final int attrLowerR = 17;
    public static final int attrLowerR0 = 5;
    public static final int attrLowerR1 = 63;
    public static final int attrLowerS = 18;
    public static final int attrLowerS0 = 6;
    public static final int attrLowerS1 = 64;
    public static final int attrLowerT = 19;
    public static final int attrLowerT0 = 7;
    public static final int attrLowerT1 = 65;
    public static final int attrLowerU = 20;
    public static final int attrLowerU0 = 8;
    public static final int attrLowerU1 = 66;
    public static final int attrLowerV = 21;
    public static final int attrLowerV0 = 13;
    public static final int attrLowerV1 = 67;
    public static final int attrLowerW = 22;
    public static final int attrLowerW0 = 14;
    public static final int attrLowerW1 = 68;
    public static final int attrLowerX = 23;
    public static final int attrLowerX0 = 15;
    public static final int attrLowerX1 = 69;
    public static final int attrLowerY = 24;
    public static final int attrLowerY0 = 16;
    public static final int attrLowerY1 = 70;
    public static final int attrLowerZ = 25;
    public static final int attrLowerZ0 = 17;
    public static final int attrLowerZ1 = 71;
    /**
     * Sixty entries, ascending. Adding or removing one shifts every later position, so any
     * constant that indexes past the change would then read a different value; index 5, for
     * example, currently reads 2130968632.
     */
    public static final int[] attrValues = new int[]{16842948, 16843039, 16843040, 16843071, 16843072, 2130968632, 2130968633, 2130968682, 2130968734, 2130968735, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968924};
    /**
     * Only constants equal to 0 or 1 stay in range for this two-entry array.
     */
    public static final int[] attrValuesExtra = new int[]{2130968736, 2130968775};
    /**
     * Eighty entries, ascending: every value of attrValues except 2130968734 and 2130968924, plus
     * 22 others. Those extras shift positions, so one value sits at different indexes in the two
     * arrays: 2130968632 is attrValues[5] but styleableAttrValues[27]. An index valid for one
     * array therefore cannot be reused on the other.
     */
    public static final int[] styleableAttrValues = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968682, 2130968735, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921};
}
