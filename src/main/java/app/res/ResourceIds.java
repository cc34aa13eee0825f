/*
 * Holds attribute ids as static int arrays, in the order each array lists them, for other code to
 * read. Many arrays are followed by int fields that give a position in that array. Code can then
 * write resAttrs11[resAttrs11Index3] instead of a bare 3. An index field only works with the array
 * whose name it carries. The same id often sits at different positions in different arrays, so
 * pairing a field with another array reads an unrelated entry, or throws
 * ArrayIndexOutOfBoundsException if the position is past that array's end. Nothing here computes
 * anything; every value is set when the class is initialized.
 */
package app.res;


/**
 * Attribute id arrays and, after each array, the indices of its entries.
 */
public final class ResourceIds
{
  /**
   * Holds 29 entries in ascending order and has no index fields, so a caller must count positions
   * by hand. Position 12 holds 2130968999, a value that recurs elsewhere at other positions: 3 in
   * resAttrs11, 0 in resAttrs43, 1 in resAttrs94 and 6 in resAttrs113. A position is therefore
   * never portable between arrays, even for the same id.
   */
  public static int[] resAttrs1 = {2130968660, 2130968668, 2130968669, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968924, 2130968961, 2130968962, 2130968999, 2130969133, 2130969140, 2130969148, 2130969149, 2130969166, 2130969180, 2130969210, 2130969345, 2130969443, 2130969513, 2130969536, 2130969537, 2130969747, 2130969751, 2130969901, 2130969914};

  /**
   * The single value 16842931 is also position 0 of resAttrs40, resAttrs65 and resAttrs96. Index 0
   * reads it from any of the four, and index 1 is out of bounds only here.
   */
  public static int[] resAttrs2 = {16842931};

  public static int[] resAttrs3 = {16843071};

  /**
   * Has length 0. Any indexed read throws ArrayIndexOutOfBoundsException, a for-each loop over it
   * runs zero times, and code must check length before taking element 0.
   */
  public static int[] resAttrs4 = new int[0];

  public static int[] resAttrs5 = {2130968660, 2130968668, 2130968802, 2130969133, 2130969751, 2130969914};

  public static int[] resAttrs6 = {2130969026, 2130969192};

  public static int[] resAttrs7 = {16842994, 2130968721, 2130968722, 2130969333, 2130969334, 2130969439, 2130969693, 2130969701};

  /**
   * Lists the same six values in the same order as resAttrs116, but the two initializers create
   * two distinct array objects. A write into one leaves the other unchanged, and the two compare
   * unequal with == while java.util.Arrays.equals returns true.
   */
  public static int[] resAttrs8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static int[] resAttrs9 = {16842960, 16843161};

  public static int[] resAttrs10 = {16843161, 16843849, 16843850, 16843851};

  /**
   * Eight entries with a named index for every position from 0 to 7. The length is 8, so each of
   * its index fields stays in bounds.
   */
  public static int[] resAttrs11 = {16842964, 16843919, 16844096, 2130968999, 2130969027, 2130969322, 2130969323, 2130969737};
  /**
   * Has no initializer, so Java gives it the default 0. resAttrs11[resAttrs11Index0] therefore
   * reads 16842964. Every IndexN field declared without a value in this class gets 0 the same way.
   */
  public static int resAttrs11Index0;
  /**
   * The index fields are static but not final, so they are not compile-time constants. Each read
   * loads the field's current value at run time. If code assigns a new value, later lookups
   * through that name reach another slot; for example, index 3 gives 2130968999 but index 4 gives
   * 2130969027.
   */
  public static int resAttrs11Index1 = 1;
  public static int resAttrs11Index2 = 2;
  public static int resAttrs11Index3 = 3;
  public static int resAttrs11Index4 = 4;
  public static int resAttrs11Index5 = 5;
  public static int resAttrs11Index6 = 6;
  public static int resAttrs11Index7 = 7;

  public static int[] resAttrs12 = {2130969730, 2130969731, 2130969733, 2130969734};

  /**
   * Three entries, each with its own index field, so positions 0 to 2 map one to one onto
   * 2130969318, 2130969319 and 2130969320.
   */
  public static int[] resAttrs13 = {2130969318, 2130969319, 2130969320};
  public static int resAttrs13Index0;
  public static int resAttrs13Index1 = 1;
  public static int resAttrs13Index2 = 2;

  public static int[] resAttrs14 = {16843033, 2130969721, 2130969899, 2130969900};

  public static int[] resAttrs15 = {16843074, 2130969895, 2130969896, 2130969897};

  public static int[] resAttrs16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

  /**
   * The values 2130969097, 2130969107, 2130969827 and 2130969876 sit at positions 16, 17, 20 and
   * 21 here, but at 12 to 15 in resAttrs123. Reading them from the other array needs that array's
   * own positions.
   */
  public static int[] resAttrs17 = {16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968985, 2130968986, 2130969003, 2130969063, 2130969097, 2130969107, 2130969239, 2130969326, 2130969827, 2130969876};

  /**
   * Ascending from 16842839 at position 0 to 2130970053 at the end, with no index fields. Position
   * 2 holds 2130968576. 2130968589 is absent, so the run that follows does not advance by one per
   * position; positions must be counted, not computed.
   */
  public static int[] resAttrs18 = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968613, 2130968627, 2130968628, 2130968629, 2130968630, 2130968651, 2130968695, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968724, 2130968725, 2130968751, 2130968761, 2130968816, 2130968817, 2130968818, 2130968820, 2130968821, 2130968822, 2130968825, 2130968845, 2130968847, 2130968860, 2130968894, 2130968951, 2130968956, 2130968957, 2130968967, 2130968972, 2130968990, 2130968991, 2130968995, 2130968996, 2130968998, 2130969148, 2130969178, 2130969329, 2130969330, 2130969331, 2130969332, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969474, 2130969475, 2130969476, 2130969512, 2130969514, 2130969541, 2130969544, 2130969545, 2130969546, 2130969643, 2130969648, 2130969650, 2130969651, 2130969714, 2130969715, 2130969765, 2130969850, 2130969852, 2130969853, 2130969854, 2130969856, 2130969857, 2130969858, 2130969859, 2130969865, 2130969866, 2130969916, 2130969917, 2130969919, 2130969920, 2130970019, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053};

  /**
   * Twelve entries, each with an index field from Index0 to Index11, so every position has a name
   * and none points past the end.
   */
  public static int[] resAttrs19 = {2130968661, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130969150, 2130969151, 2130969396, 2130969450, 2130970015, 2130970016};
  public static int resAttrs19Index0;
  public static int resAttrs19Index1 = 1;
  public static int resAttrs19Index2 = 2;
  public static int resAttrs19Index3 = 3;
  public static int resAttrs19Index4 = 4;
  public static int resAttrs19Index5 = 5;
  public static int resAttrs19Index6 = 6;
  public static int resAttrs19Index7 = 7;
  public static int resAttrs19Index8 = 8;
  public static int resAttrs19Index9 = 9;
  public static int resAttrs19Index10 = 10;
  public static int resAttrs19Index11 = 11;

  public static int[] resAttrs20 = {16843065, 2130969138, 2130969181, 2130969408, 2130969682, 2130969684, 2130969929, 2130969932, 2130969934};

  public static int[] resAttrs21 = {2130968670, 2130968999, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969141, 2130969442, 2130969464, 2130969466, 2130969467};

  /**
   * Two entries with both positions named. resAttrs22Index0 defaults to 0 and reads 16843072, and
   * resAttrs22[resAttrs22Index1] reads 2130969204.
   */
  public static int[] resAttrs22 = {16843072, 2130969204};
  public static int resAttrs22Index0;
  public static int resAttrs22Index1 = 1;

  /**
   * Has 22 entries, but its index fields stop at Index20, which reads 2130969655. Position 21,
   * holding 2130969658, has no field, so code that wants it must use 21 or length - 1.
   */
  public static int[] resAttrs23 = {16843039, 16843040, 16843840, 2130968670, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130969115, 2130969353, 2130969354, 2130969355, 2130969464, 2130969466, 2130969467, 2130969470, 2130969655, 2130969658};
  public static int resAttrs23Index0;
  public static int resAttrs23Index1 = 1;
  public static int resAttrs23Index2 = 2;
  public static int resAttrs23Index3 = 3;
  public static int resAttrs23Index4 = 4;
  public static int resAttrs23Index5 = 5;
  public static int resAttrs23Index6 = 6;
  public static int resAttrs23Index7 = 7;
  public static int resAttrs23Index8 = 8;
  public static int resAttrs23Index9 = 9;
  public static int resAttrs23Index10 = 10;
  public static int resAttrs23Index11 = 11;
  public static int resAttrs23Index12 = 12;
  public static int resAttrs23Index13 = 13;
  public static int resAttrs23Index14 = 14;
  public static int resAttrs23Index15 = 15;
  public static int resAttrs23Index16 = 16;
  public static int resAttrs23Index17 = 17;
  public static int resAttrs23Index18 = 18;
  public static int resAttrs23Index19 = 19;
  public static int resAttrs23Index20 = 20;

  public static int[] resAttrs24 = {2130968636};

  /**
   * Thirteen entries and one named position. resAttrs25[resAttrs25Index3] reads 2130968737; every
   * other position is read only by literal.
   */
  public static int[] resAttrs25 = {16843071, 16843072, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968885, 2130968886, 2130968888, 2130968889, 2130968891};
  public static int resAttrs25Index3 = 3;

  /**
   * Has 42 entries, with index fields for positions 0 to 41 except 2 and 38. Those entries,
   * 16842904 and 2130969658, stay in the array, so every other position keeps its number and the
   * missing fields do not shift anything.
   */
  public static int[] resAttrs26 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968754, 2130968755, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968777, 2130968778, 2130968779, 2130968781, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130969016, 2130969139, 2130969167, 2130969172, 2130969559, 2130969655, 2130969658, 2130969689, 2130969867, 2130969880};
  public static int resAttrs26Index0;
  public static int resAttrs26Index1 = 1;
  public static int resAttrs26Index3 = 3;
  public static int resAttrs26Index4 = 4;
  public static int resAttrs26Index5 = 5;
  public static int resAttrs26Index6 = 6;
  public static int resAttrs26Index7 = 7;
  public static int resAttrs26Index8 = 8;
  public static int resAttrs26Index9 = 9;
  public static int resAttrs26Index10 = 10;
  public static int resAttrs26Index11 = 11;
  public static int resAttrs26Index12 = 12;
  public static int resAttrs26Index13 = 13;
  public static int resAttrs26Index14 = 14;
  public static int resAttrs26Index15 = 15;
  public static int resAttrs26Index16 = 16;
  public static int resAttrs26Index17 = 17;
  public static int resAttrs26Index18 = 18;
  public static int resAttrs26Index19 = 19;
  public static int resAttrs26Index20 = 20;
  public static int resAttrs26Index21 = 21;
  public static int resAttrs26Index22 = 22;
  public static int resAttrs26Index23 = 23;
  public static int resAttrs26Index24 = 24;
  public static int resAttrs26Index25 = 25;
  public static int resAttrs26Index26 = 26;
  public static int resAttrs26Index27 = 27;
  public static int resAttrs26Index28 = 28;
  public static int resAttrs26Index29 = 29;
  public static int resAttrs26Index30 = 30;
  public static int resAttrs26Index31 = 31;
  public static int resAttrs26Index32 = 32;
  public static int resAttrs26Index33 = 33;
  public static int resAttrs26Index34 = 34;
  public static int resAttrs26Index35 = 35;
  public static int resAttrs26Index36 = 36;
  public static int resAttrs26Index37 = 37;
  /**
   * The step from Index37 to Index39 is where position 38 has no name. resAttrs26[37] is
   * 2130969655, and resAttrs26[39] is 2130969689.
   */
  public static int resAttrs26Index39 = 39;
  public static int resAttrs26Index40 = 40;
  public static int resAttrs26Index41 = 41;

  /**
   * Seven entries, all named. Positions 4 and 6 hold 2130969653 and 2130969704, which resAttrs72
   * keeps at positions 1 and 2, so the two arrays need their own index fields for the same ids.
   */
  public static int[] resAttrs27 = {2130968753, 2130968773, 2130968774, 2130968775, 2130969653, 2130969702, 2130969704};
  public static int resAttrs27Index0;
  public static int resAttrs27Index1 = 1;
  public static int resAttrs27Index2 = 2;
  public static int resAttrs27Index3 = 3;
  public static int resAttrs27Index4 = 4;
  public static int resAttrs27Index5 = 5;
  public static int resAttrs27Index6 = 6;

  public static int[] resAttrs28 = {2130969182, 2130969185, 2130969190};

  public static int[] resAttrs29 = {2130968791, 2130968794};
  public static int resAttrs29Index0;
  public static int resAttrs29Index1 = 1;

  public static int[] resAttrs30 = {2130968792, 2130969384, 2130969654};
  public static int resAttrs30Index0;
  public static int resAttrs30Index1 = 1;
  public static int resAttrs30Index2 = 2;

  /**
   * Has 23 entries with index fields from 0 to 22. Positions 4 to 11 hold the consecutive run
   * 2130969029 to 2130969036, so within that stretch the value is 2130969025 plus the index; for
   * example, index 7 gives 2130969032.
   */
  public static int[] resAttrs31 = {2130968807, 2130968808, 2130968809, 2130968892, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969043, 2130969109, 2130969400, 2130969633, 2130969635, 2130969738, 2130969901, 2130969903, 2130969904, 2130969911, 2130969915};
  public static int resAttrs31Index0;
  public static int resAttrs31Index1 = 1;
  public static int resAttrs31Index2 = 2;
  public static int resAttrs31Index3 = 3;
  public static int resAttrs31Index4 = 4;
  public static int resAttrs31Index5 = 5;
  public static int resAttrs31Index6 = 6;
  public static int resAttrs31Index7 = 7;
  public static int resAttrs31Index8 = 8;
  public static int resAttrs31Index9 = 9;
  public static int resAttrs31Index10 = 10;
  public static int resAttrs31Index11 = 11;
  public static int resAttrs31Index12 = 12;
  public static int resAttrs31Index13 = 13;
  public static int resAttrs31Index14 = 14;
  public static int resAttrs31Index15 = 15;
  public static int resAttrs31Index16 = 16;
  public static int resAttrs31Index17 = 17;
  public static int resAttrs31Index18 = 18;
  public static int resAttrs31Index19 = 19;
  public static int resAttrs31Index20 = 20;
  public static int resAttrs31Index21 = 21;
  public static int resAttrs31Index22 = 22;

  public static int[] resAttrs32 = {2130969254, 2130969255};
  public static int resAttrs32Index0;
  public static int resAttrs32Index1 = 1;

  public static int[] resAttrs33 = {16843173, 16843551, 16844359, 2130968637, 2130969235};

  public static int[] resAttrs34 = {16843015, 2130968719, 2130968726, 2130968727};

  /**
   * Ascending and ending with 2130970020. It shares most of its values with resAttrs38, but extra
   * entries there push the shared values to later positions.
   */
  public static int[] resAttrs35 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968680, 2130968681, 2130968682, 2130968746, 2130968867, 2130968976, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969433, 2130969434, 2130969482, 2130969500, 2130969938, 2130969940, 2130970020};

  /**
   * Shares the long run from 2130969256 to 2130969309 with resAttrs35 and resAttrs38, but starts
   * with a different set of smaller values. The run begins at position 39 here, after 2130969247,
   * rather than at the positions it has in the other two.
   */
  public static int[] resAttrs36 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968680, 2130968681, 2130968682, 2130968746, 2130968864, 2130968867, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969247, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969316};

  public static int[] resAttrs37 = {2130968877, 2130969507};

  /**
   * Holds every value of resAttrs35 except its final 2130970020, and adds 16843189, 16843190 and
   * 2130968950. Because the additions come early, shared values move back: 16843551 is position 13
   * in resAttrs35 but position 15 here.
   */
  public static int[] resAttrs38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968643, 2130968680, 2130968681, 2130968682, 2130968746, 2130968867, 2130968950, 2130968976, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969433, 2130969434, 2130969482, 2130969500, 2130969938, 2130969940};

  public static int[] resAttrs39 = {2130969234, 2130969736};

  public static int[] resAttrs40 = {16842931, 2130969251, 2130969252, 2130969253, 2130969298, 2130969310, 2130969311};

  public static int[] resAttrs41 = {2130968650, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926};

  public static int[] resAttrs42 = {2130968648, 2130968649, 2130968678, 2130968815, 2130968982, 2130969114, 2130969713, 2130969883};

  public static int[] resAttrs43 = {2130968999};

  public static int[] resAttrs44 = {2130968806, 2130968999, 2130969037, 2130969139, 2130969689, 2130969697};

  public static int[] resAttrs45 = {2130968683, 2130968684};
  public static int resAttrs45Index0;
  public static int resAttrs45Index1 = 1;

  /**
   * Has 17 entries, with index fields for every position except 13 and 14. Those two slots hold
   * 2130969655 and 2130969658, the same pair left unnamed in resAttrs71, resAttrs96 and
   * resAttrs125.
   */
  public static int[] resAttrs46 = {16842766, 2130968670, 2130968671, 2130968694, 2130968999, 2130969016, 2130969049, 2130969050, 2130969139, 2130969153, 2130969398, 2130969531, 2130969559, 2130969655, 2130969658, 2130969689, 2130969970};
  public static int resAttrs46Index0;
  public static int resAttrs46Index1 = 1;
  public static int resAttrs46Index2 = 2;
  public static int resAttrs46Index3 = 3;
  public static int resAttrs46Index4 = 4;
  public static int resAttrs46Index5 = 5;
  public static int resAttrs46Index6 = 6;
  public static int resAttrs46Index7 = 7;
  public static int resAttrs46Index8 = 8;
  public static int resAttrs46Index9 = 9;
  public static int resAttrs46Index10 = 10;
  public static int resAttrs46Index11 = 11;
  public static int resAttrs46Index12 = 12;
  /**
   * Index15 follows Index12, so positions 13 and 14 can be reached only by literal. resAttrs46[15]
   * is 2130969689, and resAttrs46[16] is 2130969970.
   */
  public static int resAttrs46Index15 = 15;
  public static int resAttrs46Index16 = 16;

  public static int[] resAttrs47 = {2130968683};
  public static int resAttrs47Index0;

  public static int[] resAttrs48 = {2130969221, 2130969327};
  public static int resAttrs48Index0;
  public static int resAttrs48Index1 = 1;

  public static int[] resAttrs49 = {2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105};

  public static int[] resAttrs50 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969096, 2130969106, 2130969107, 2130969108, 2130969958};

  public static int[] resAttrs51 = {16843017, 16843264, 2130969110};
  public static int resAttrs51Index0;
  public static int resAttrs51Index1 = 1;
  public static int resAttrs51Index2 = 2;

  /**
   * Three entries. resAttrs53 holds the same values without the middle 16842960, so 16842961 sits
   * at position 2 here but at position 1 there.
   */
  public static int[] resAttrs52 = {16842755, 16842960, 16842961};

  public static int[] resAttrs53 = {16842755, 16842961};

  public static int[] resAttrs54 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

  public static int[] resAttrs55 = {16843173, 16844052};

  public static int[] resAttrs56 = {2130968639, 2130968712, 2130968893, 2130968914, 2130969461, 2130969569, 2130969573, 2130969631, 2130970037};

  public static int[] resAttrs57 = {2130969353, 2130969354, 2130969355, 2130969464, 2130969466, 2130969467, 2130969470};

  /**
   * Eighteen entries. Positions 1 to 11 match resAttrs129 element for element, so an index i there
   * equals i + 1 here; for example, resAttrs129[0] and resAttrs58[1] both read 16843552.
   */
  public static int[] resAttrs58 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968917, 2130969112, 2130969433, 2130969435, 2130969938, 2130969940};

  /**
   * Twenty entries whose first 16 equal the first 16 of resAttrs61. The tails differ by one step:
   * this array ends 2130970039 to 2130970042, and resAttrs61 ends 2130970038 to 2130970041.
   * Position 16 therefore reads 2130970039 here and 2130970038 there.
   */
  public static int[] resAttrs59 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968917, 2130969112, 2130969433, 2130969435, 2130969938, 2130969940, 2130970039, 2130970040, 2130970041, 2130970042};

  public static int[] resAttrs60 = {2130968917, 2130968976, 2130969112, 2130969232, 2130969435, 2130969482, 2130969484, 2130969485, 2130969486, 2130969487, 2130969705, 2130969938};

  public static int[] resAttrs61 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968917, 2130969112, 2130969433, 2130969435, 2130969938, 2130969940, 2130970038, 2130970039, 2130970040, 2130970041};

  public static int[] resAttrs62 = {2130969112, 2130969435, 2130969436, 2130969437, 2130969452, 2130969454, 2130969455, 2130969942, 2130969943, 2130969944};

  public static int[] resAttrs63 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968680, 2130968681, 2130968682, 2130968746, 2130968867, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969299, 2130969300, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969397, 2130969402, 2130969407, 2130969411};

  public static int[] resAttrs64 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968962, 2130968970, 2130969403, 2130969688};

  public static int[] resAttrs65 = {16842931, 16842996, 16842997, 16843137};

  public static int[] resAttrs66 = {2130969179, 2130969183};

  public static int[] resAttrs67 = {16843436, 16843437};

  public static int[] resAttrs68 = {2130968663, 2130968664, 2130968665, 2130968666};

  public static int[] resAttrs69 = {2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361};

  /**
   * Three entries with all positions named, from index 0 for 16843296 to index 2 for 2130969700.
   */
  public static int[] resAttrs70 = {16843296, 2130969699, 2130969700};
  public static int resAttrs70Index0;
  public static int resAttrs70Index1 = 1;
  public static int resAttrs70Index2 = 2;

  /**
   * Twenty-one entries named from Index0 to Index20, except positions 17 and 18. Those hold
   * 2130969655 and 2130969658, which have no field here.
   */
  public static int[] resAttrs71 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968902, 2130968999, 2130969166, 2130969168, 2130969169, 2130969170, 2130969173, 2130969174, 2130969559, 2130969655, 2130969658, 2130969739, 2130969740};
  public static int resAttrs71Index0;
  public static int resAttrs71Index1 = 1;
  public static int resAttrs71Index2 = 2;
  public static int resAttrs71Index3 = 3;
  public static int resAttrs71Index4 = 4;
  public static int resAttrs71Index5 = 5;
  public static int resAttrs71Index6 = 6;
  public static int resAttrs71Index7 = 7;
  public static int resAttrs71Index8 = 8;
  public static int resAttrs71Index9 = 9;
  public static int resAttrs71Index10 = 10;
  public static int resAttrs71Index11 = 11;
  public static int resAttrs71Index12 = 12;
  public static int resAttrs71Index13 = 13;
  public static int resAttrs71Index14 = 14;
  public static int resAttrs71Index15 = 15;
  public static int resAttrs71Index16 = 16;
  /**
   * Index19 follows Index16 because positions 17 and 18 have no field.
   * resAttrs71[resAttrs71Index19] reads 2130969739.
   */
  public static int resAttrs71Index19 = 19;
  public static int resAttrs71Index20 = 20;

  /**
   * Three entries, each named. resAttrs72Index1 reads 2130969653 here, while the same value is at
   * position 4 of resAttrs27.
   */
  public static int[] resAttrs72 = {2130968752, 2130969653, 2130969704};
  public static int resAttrs72Index0;
  public static int resAttrs72Index1 = 1;
  public static int resAttrs72Index2 = 2;

  /**
   * Ten entries, but there is neither an Index0 nor an Index5 field. That leaves 16843277 at
   * position 0 and 2130969449 at position 5 without names, and the declared fields cover only 1 to
   * 4 and 6 to 9.
   */
  public static int[] resAttrs73 = {16843277, 2130968938, 2130968939, 2130968940, 2130968941, 2130969449, 2130969543, 2130970054, 2130970055, 2130970056};
  public static int resAttrs73Index1 = 1;
  public static int resAttrs73Index2 = 2;
  public static int resAttrs73Index3 = 3;
  public static int resAttrs73Index4 = 4;
  public static int resAttrs73Index6 = 6;
  public static int resAttrs73Index7 = 7;
  public static int resAttrs73Index8 = 8;
  public static int resAttrs73Index9 = 9;

  /**
   * Ten entries with every position from 0 to 9 named, so the index fields and the array length
   * agree.
   */
  public static int[] resAttrs74 = {16843191, 16843192, 16843193, 16843194, 2130969202, 2130969214, 2130969215, 2130969222, 2130969223, 2130969227};
  public static int resAttrs74Index0;
  public static int resAttrs74Index1 = 1;
  public static int resAttrs74Index2 = 2;
  public static int resAttrs74Index3 = 3;
  public static int resAttrs74Index4 = 4;
  public static int resAttrs74Index5 = 5;
  public static int resAttrs74Index6 = 6;
  public static int resAttrs74Index7 = 7;
  public static int resAttrs74Index8 = 8;
  public static int resAttrs74Index9 = 9;

  /**
   * Thirteen entries named from 0 to 12, except positions 8, 9 and 10. Those hold 2130969655,
   * 2130969658 and 2130969732.
   */
  public static int[] resAttrs75 = {16843237, 2130968739, 2130968754, 2130968756, 2130968757, 2130968758, 2130968759, 2130969559, 2130969655, 2130969658, 2130969732, 2130969739, 2130969740};
  public static int resAttrs75Index0;
  public static int resAttrs75Index1 = 1;
  public static int resAttrs75Index2 = 2;
  public static int resAttrs75Index3 = 3;
  public static int resAttrs75Index4 = 4;
  public static int resAttrs75Index5 = 5;
  public static int resAttrs75Index6 = 6;
  public static int resAttrs75Index7 = 7;
  /**
   * The jump from Index7 to Index11 marks the three unnamed positions.
   * resAttrs75[resAttrs75Index11] reads 2130969739.
   */
  public static int resAttrs75Index11 = 11;
  public static int resAttrs75Index12 = 12;

  /**
   * Three entries. resAttrs78 holds the same values without the middle 2130968744, so 2130969971
   * is index 2 here, index 1 in resAttrs78 and index 0 in resAttrs120.
   */
  public static int[] resAttrs76 = {2130968726, 2130968744, 2130969971};
  public static int resAttrs76Index0;
  public static int resAttrs76Index1 = 1;
  public static int resAttrs76Index2 = 2;

  public static int[] resAttrs77 = {2130968963, 2130968968, 2130968969, 2130968971, 2130969240};

  public static int[] resAttrs78 = {2130968726, 2130969971};
  public static int resAttrs78Index0;
  public static int resAttrs78Index1 = 1;

  /**
   * Holds exactly the pair 2130969655 and 2130969658, at named positions 0 and 1. Several larger
   * arrays keep the same pair at unnamed positions, so this array's indices do not carry over to
   * them.
   */
  public static int[] resAttrs79 = {2130969655, 2130969658};
  public static int resAttrs79Index0;
  public static int resAttrs79Index1 = 1;

  /**
   * Three entries that differ from resAttrs81 only at position 0 (16843958 here, 16842804 there).
   * Index 1 and index 2 read the same two values in both arrays, even though each array declares
   * its own fields.
   */
  public static int[] resAttrs80 = {16843958, 16844159, 2130969326};
  public static int resAttrs80Index0;
  public static int resAttrs80Index1 = 1;
  public static int resAttrs80Index2 = 2;

  public static int[] resAttrs81 = {16842804, 16844159, 2130969326};
  public static int resAttrs81Index0;
  public static int resAttrs81Index1 = 1;
  public static int resAttrs81Index2 = 2;

  public static int[] resAttrs82 = {2130968793, 2130969233};

  public static int[] resAttrs83 = {2130969346, 2130969348, 2130969442, 2130969748, 2130969902};
  public static int resAttrs83Index0;
  public static int resAttrs83Index1 = 1;
  public static int resAttrs83Index2 = 2;
  public static int resAttrs83Index3 = 3;
  public static int resAttrs83Index4 = 4;

  /**
   * Six entries. All of them appear again in resAttrs85, but at other positions; for example,
   * 16843156 is index 2 here and index 4 there.
   */
  public static int[] resAttrs84 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

  public static int[] resAttrs85 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968638, 2130968878, 2130969173, 2130969174, 2130969451, 2130969683, 2130969922};

  public static int[] resAttrs86 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969529, 2130969741};

  public static int[] resAttrs87 = {2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417};

  public static int[] resAttrs88 = {2130968643, 2130968976, 2130969432, 2130969434, 2130969482, 2130969938};

  public static int[] resAttrs89 = {2130969453, 2130969456};

  public static int[] resAttrs90 = {2130968646, 2130968916, 2130969247, 2130969418, 2130969433, 2130969690};

  public static int[] resAttrs91 = {2130968942, 2130969248};

  public static int[] resAttrs92 = {2130969824, 2130969825, 2130969826};

  /**
   * Five entries, each named from Index0 to Index4. The last, 2130969655, is reachable by name
   * here even though it has no name in several other arrays.
   */
  public static int[] resAttrs93 = {16843093, 16843097, 16843173, 2130969352, 2130969655};
  public static int resAttrs93Index0;
  public static int resAttrs93Index1 = 1;
  public static int resAttrs93Index2 = 2;
  public static int resAttrs93Index3 = 3;
  public static int resAttrs93Index4 = 4;

  /**
   * Fourteen entries, all named. Index 1 reads 2130968999, the same value that is index 0 of
   * resAttrs43.
   */
  public static int[] resAttrs94 = {2130968670, 2130968999, 2130969200, 2130969201, 2130969206, 2130969207, 2130969211, 2130969212, 2130969213, 2130969225, 2130969226, 2130969227, 2130969238, 2130969404};
  public static int resAttrs94Index0;
  public static int resAttrs94Index1 = 1;
  public static int resAttrs94Index2 = 2;
  public static int resAttrs94Index3 = 3;
  public static int resAttrs94Index4 = 4;
  public static int resAttrs94Index5 = 5;
  public static int resAttrs94Index6 = 6;
  public static int resAttrs94Index7 = 7;
  public static int resAttrs94Index8 = 8;
  public static int resAttrs94Index9 = 9;
  public static int resAttrs94Index10 = 10;
  public static int resAttrs94Index11 = 11;
  public static int resAttrs94Index12 = 12;
  public static int resAttrs94Index13 = 13;

  public static int[] resAttrs95 = {2130969131, 2130969209, 2130969405, 2130969464, 2130969470};

  /**
   * Thirty-five entries named from 0 to 34, except positions 28 and 29, which hold 2130969655 and
   * 2130969658.
   */
  public static int[] resAttrs96 = {16842931, 16842964, 16842973, 16843039, 2130968697, 2130968968, 2130968969, 2130968988, 2130968999, 2130969131, 2130969201, 2130969203, 2130969205, 2130969206, 2130969207, 2130969208, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969224, 2130969227, 2130969228, 2130969404, 2130969655, 2130969658, 2130969742, 2130969743, 2130969744, 2130969745, 2130969923};
  public static int resAttrs96Index0;
  public static int resAttrs96Index1 = 1;
  public static int resAttrs96Index2 = 2;
  public static int resAttrs96Index3 = 3;
  public static int resAttrs96Index4 = 4;
  public static int resAttrs96Index5 = 5;
  public static int resAttrs96Index6 = 6;
  public static int resAttrs96Index7 = 7;
  public static int resAttrs96Index8 = 8;
  public static int resAttrs96Index9 = 9;
  public static int resAttrs96Index10 = 10;
  public static int resAttrs96Index11 = 11;
  public static int resAttrs96Index12 = 12;
  public static int resAttrs96Index13 = 13;
  public static int resAttrs96Index14 = 14;
  public static int resAttrs96Index15 = 15;
  public static int resAttrs96Index16 = 16;
  public static int resAttrs96Index17 = 17;
  public static int resAttrs96Index18 = 18;
  public static int resAttrs96Index19 = 19;
  public static int resAttrs96Index20 = 20;
  public static int resAttrs96Index21 = 21;
  public static int resAttrs96Index22 = 22;
  public static int resAttrs96Index23 = 23;
  public static int resAttrs96Index24 = 24;
  public static int resAttrs96Index25 = 25;
  public static int resAttrs96Index26 = 26;
  public static int resAttrs96Index27 = 27;
  /**
   * Index30 follows Index27, so positions 28 and 29 are reached only by literal. resAttrs96[30]
   * reads 2130969742.
   */
  public static int resAttrs96Index30 = 30;
  public static int resAttrs96Index31 = 31;
  public static int resAttrs96Index32 = 32;
  public static int resAttrs96Index33 = 33;
  public static int resAttrs96Index34 = 34;

  public static int[] resAttrs97 = {2130968790, 2130969823};

  public static int[] resAttrs98 = {2130968973, 2130968974, 2130968975, 2130969324, 2130969393, 2130969401, 2130969438, 2130969447, 2130969457, 2130969924, 2130969925, 2130969926};

  public static int[] resAttrs99 = {16843126, 16843465, 2130969460};

  public static int[] resAttrs100 = {2130969729};

  public static int[] resAttrs101 = {16842972, 16843551, 2130969287, 2130969433, 2130970020};

  /**
   * One entry and a field left at the default 0, so resAttrs102[resAttrs102Index0] reads
   * 2130969384. The same holds for the single-entry arrays resAttrs47, resAttrs106, resAttrs107
   * and resAttrs124 with their own Index0 fields.
   */
  public static int[] resAttrs102 = {2130969384};
  public static int resAttrs102Index0;

  public static int[] resAttrs103 = {2130969409, 2130969990};

  public static int[] resAttrs104 = {2130969463, 2130969469};

  public static int[] resAttrs105 = {16842948, 16842987, 16842993, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969249, 2130969556, 2130969712, 2130969722};

  public static int[] resAttrs106 = {2130969194};
  public static int resAttrs106Index0;

  public static int[] resAttrs107 = {2130968690};
  public static int resAttrs107Index0;

  public static int[] resAttrs108 = {16842970, 16843039, 16843296, 16843364, 2130968795, 2130968863, 2130968943, 2130969117, 2130969175, 2130969246, 2130969538, 2130969539, 2130969641, 2130969642, 2130969746, 2130969755, 2130970021};

  /**
   * Ten entries named from 0 to 9, except position 8, which holds 2130968906. 2130968902 is absent
   * from the sequence, so from position 5 onward the values no longer follow 2130968897 plus the
   * index; position 5 is 2130968903.
   */
  public static int[] resAttrs109 = {2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907};
  public static int resAttrs109Index0;
  public static int resAttrs109Index1 = 1;
  public static int resAttrs109Index2 = 2;
  public static int resAttrs109Index3 = 3;
  public static int resAttrs109Index4 = 4;
  public static int resAttrs109Index5 = 5;
  public static int resAttrs109Index6 = 6;
  public static int resAttrs109Index7 = 7;
  /**
   * Index9 reads 2130968907, the last entry; the field for position 8 is the one not declared.
   */
  public static int resAttrs109Index9 = 9;

  public static int[] resAttrs110 = {2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130969655, 2130969658, 2130969739, 2130969740};

  public static int[] resAttrs111 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969129, 2130969130, 2130969236, 2130969237, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969892, 2130969893, 2130969894, 2130969898, 2130969929, 2130969930, 2130969931, 2130969933};

  public static int[] resAttrs112 = {2130969708, 2130969709, 2130969710};

  /**
   * Eight entries, all named. Index 6 reads 2130968999, while index 0 reads 16843039.
   */
  public static int[] resAttrs113 = {16843039, 2130968610, 2130968644, 2130968667, 2130968670, 2130968671, 2130968999, 2130969394};
  public static int resAttrs113Index0;
  public static int resAttrs113Index1 = 1;
  public static int resAttrs113Index2 = 2;
  public static int resAttrs113Index3 = 3;
  public static int resAttrs113Index4 = 4;
  public static int resAttrs113Index5 = 5;
  public static int resAttrs113Index6 = 6;
  public static int resAttrs113Index7 = 7;

  public static int[] resAttrs114 = {16842930, 16843126, 16843131, 16843362, 2130969513};

  public static int[] resAttrs115 = {16842960, 2130968868};

  /**
   * An exact copy, by value, of resAttrs8, held in its own array object. Changing an entry here
   * does not change resAttrs8.
   */
  public static int[] resAttrs116 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

  public static int[] resAttrs117 = {16843161};

  public static int[] resAttrs118 = {2130968944};

  public static int[] resAttrs119 = {16843044, 16843045, 16843074, 2130969692, 2130969720, 2130969761, 2130969762, 2130969766, 2130969889, 2130969890, 2130969891, 2130969928, 2130969935, 2130969936};

  public static int[] resAttrs120 = {2130969971};

  public static int[] resAttrs121 = {16842754, 16842994, 16843087};

  /**
   * Twenty-six entries, all named. Positions 0 to 21 are consecutive ids, so in that range the
   * value is 2130969769 plus the index; index 5 gives 2130969774. At position 22 the pattern
   * breaks: the entry is 2130969792, not 2130969791, and 23 to 25 hold 2130969794 to 2130969796.
   */
  public static int[] resAttrs122 = {2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969792, 2130969794, 2130969795, 2130969796};
  public static int resAttrs122Index0;
  public static int resAttrs122Index1 = 1;
  public static int resAttrs122Index2 = 2;
  public static int resAttrs122Index3 = 3;
  public static int resAttrs122Index4 = 4;
  public static int resAttrs122Index5 = 5;
  public static int resAttrs122Index6 = 6;
  public static int resAttrs122Index7 = 7;
  public static int resAttrs122Index8 = 8;
  public static int resAttrs122Index9 = 9;
  public static int resAttrs122Index10 = 10;
  public static int resAttrs122Index11 = 11;
  public static int resAttrs122Index12 = 12;
  public static int resAttrs122Index13 = 13;
  public static int resAttrs122Index14 = 14;
  public static int resAttrs122Index15 = 15;
  public static int resAttrs122Index16 = 16;
  public static int resAttrs122Index17 = 17;
  public static int resAttrs122Index18 = 18;
  public static int resAttrs122Index19 = 19;
  public static int resAttrs122Index20 = 20;
  public static int resAttrs122Index21 = 21;
  public static int resAttrs122Index22 = 22;
  public static int resAttrs122Index23 = 23;
  public static int resAttrs122Index24 = 24;
  public static int resAttrs122Index25 = 25;

  /**
   * Sixteen entries, named at every position except 11, 13 and 15. Those hold 16844165, 2130969107
   * and 2130969876.
   */
  public static int[] resAttrs123 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969097, 2130969107, 2130969827, 2130969876};
  public static int resAttrs123Index0;
  public static int resAttrs123Index1 = 1;
  public static int resAttrs123Index2 = 2;
  public static int resAttrs123Index3 = 3;
  public static int resAttrs123Index4 = 4;
  public static int resAttrs123Index5 = 5;
  public static int resAttrs123Index6 = 6;
  public static int resAttrs123Index7 = 7;
  public static int resAttrs123Index8 = 8;
  public static int resAttrs123Index9 = 9;
  public static int resAttrs123Index10 = 10;
  /**
   * Index12 follows Index10 because position 11 has no field. resAttrs123[resAttrs123Index12]
   * reads 2130969097.
   */
  public static int resAttrs123Index12 = 12;
  public static int resAttrs123Index14 = 14;

  public static int[] resAttrs124 = {2130969871};
  public static int resAttrs124Index0;

  /**
   * Has 67 entries with index fields for positions 0 to 66, except 57 and 58. Those slots hold
   * 2130969655 and 2130969658.
   */
  public static int[] resAttrs125 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969028, 2130969134, 2130969135, 2130969136, 2130969137, 2130969144, 2130969145, 2130969146, 2130969147, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969504, 2130969505, 2130969506, 2130969526, 2130969527, 2130969528, 2130969655, 2130969658, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969752, 2130969753, 2130969754};
  public static int resAttrs125Index0;
  public static int resAttrs125Index1 = 1;
  public static int resAttrs125Index2 = 2;
  public static int resAttrs125Index3 = 3;
  public static int resAttrs125Index4 = 4;
  public static int resAttrs125Index5 = 5;
  public static int resAttrs125Index6 = 6;
  public static int resAttrs125Index7 = 7;
  public static int resAttrs125Index8 = 8;
  public static int resAttrs125Index9 = 9;
  public static int resAttrs125Index10 = 10;
  public static int resAttrs125Index11 = 11;
  public static int resAttrs125Index12 = 12;
  public static int resAttrs125Index13 = 13;
  public static int resAttrs125Index14 = 14;
  public static int resAttrs125Index15 = 15;
  public static int resAttrs125Index16 = 16;
  public static int resAttrs125Index17 = 17;
  public static int resAttrs125Index18 = 18;
  public static int resAttrs125Index19 = 19;
  public static int resAttrs125Index20 = 20;
  public static int resAttrs125Index21 = 21;
  public static int resAttrs125Index22 = 22;
  public static int resAttrs125Index23 = 23;
  public static int resAttrs125Index24 = 24;
  public static int resAttrs125Index25 = 25;
  public static int resAttrs125Index26 = 26;
  public static int resAttrs125Index27 = 27;
  public static int resAttrs125Index28 = 28;
  public static int resAttrs125Index29 = 29;
  public static int resAttrs125Index30 = 30;
  public static int resAttrs125Index31 = 31;
  public static int resAttrs125Index32 = 32;
  public static int resAttrs125Index33 = 33;
  public static int resAttrs125Index34 = 34;
  public static int resAttrs125Index35 = 35;
  public static int resAttrs125Index36 = 36;
  public static int resAttrs125Index37 = 37;
  public static int resAttrs125Index38 = 38;
  public static int resAttrs125Index39 = 39;
  public static int resAttrs125Index40 = 40;
  public static int resAttrs125Index41 = 41;
  public static int resAttrs125Index42 = 42;
  public static int resAttrs125Index43 = 43;
  public static int resAttrs125Index44 = 44;
  public static int resAttrs125Index45 = 45;
  public static int resAttrs125Index46 = 46;
  public static int resAttrs125Index47 = 47;
  public static int resAttrs125Index48 = 48;
  public static int resAttrs125Index49 = 49;
  public static int resAttrs125Index50 = 50;
  public static int resAttrs125Index51 = 51;
  public static int resAttrs125Index52 = 52;
  public static int resAttrs125Index53 = 53;
  public static int resAttrs125Index54 = 54;
  public static int resAttrs125Index55 = 55;
  public static int resAttrs125Index56 = 56;
  /**
   * Index59 follows Index56, skipping the two unnamed positions. resAttrs125[resAttrs125Index59]
   * reads 2130969724.
   */
  public static int resAttrs125Index59 = 59;
  public static int resAttrs125Index60 = 60;
  public static int resAttrs125Index61 = 61;
  public static int resAttrs125Index62 = 62;
  public static int resAttrs125Index63 = 63;
  public static int resAttrs125Index64 = 64;
  public static int resAttrs125Index65 = 65;
  public static int resAttrs125Index66 = 66;

  /**
   * Three entries, all named. Index 0 reads 16842804, the same value found at position 0 of
   * resAttrs17 and resAttrs81.
   */
  public static int[] resAttrs126 = {16842804, 2130969014, 2130969015};
  public static int resAttrs126Index0;
  public static int resAttrs126Index1 = 1;
  public static int resAttrs126Index2 = 2;

  /**
   * Thirty entries with no index fields. It contains the run 2130968879 to 2130968884 at positions
   * 5 to 10, while resAttrs1 has the same six values at positions 3 to 8.
   */
  public static int[] resAttrs127 = {16842927, 16843072, 2130968720, 2130968804, 2130968805, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130969345, 2130969347, 2130969395, 2130969404, 2130969440, 2130969441, 2130969513, 2130969747, 2130969749, 2130969750, 2130969901, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969912, 2130969913};

  public static int[] resAttrs128 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670};

  /**
   * Eleven entries equal to positions 1 to 11 of resAttrs58, so the same id has an index here one
   * lower than there.
   */
  public static int[] resAttrs129 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};

  public static int[] resAttrs130 = {16842960, 2130968658, 2130968865, 2130968866, 2130968993, 2130969248, 2130969430, 2130969482, 2130969723, 2130969937, 2130969939};

  public static int[] resAttrs131 = {2130968868, 2130969548, 2130969549, 2130969550, 2130969551};

  public static int[] resAttrs132 = {16842752, 16842970, 2130969465, 2130969468, 2130969881};

  public static int[] resAttrs133 = {16842964, 2130968670, 2130968671};

  /**
   * The single value 16842948 is position 0 of resAttrs35, resAttrs36, resAttrs38, resAttrs63 and
   * resAttrs105, but position 1 of resAttrs64.
   */
  public static int[] resAttrs134 = {16842948};

  /**
   * Three entries and no index fields. Index 0 reads 16842960, and index 3 or above throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] resAttrs135 = {16842960, 16842994, 16842995};
}
