/*
 * Holds layout identifiers in two sets of public static int fields. The first set is named
 * "layout" plus the hexadecimal digits of a decimal value; the second uses hex literals and names
 * whose number equals the value's low sixteen bits, so gaps in the names line up with gaps in the
 * values. Both sets ascend in declaration order and their value ranges do not overlap. The fields
 * are not final, so readers see whatever was last stored and none can be a case label.
 */
package app.res2;
/**
 * Identifiers for compositions of views set or included in other compositions.
 */
public final class LayoutIds {
    // Values.
    public static int layout7f030001 = 2130903041;
    /**
     * layout7f030002 is 0x7f030000 (2130903040) plus 2, giving 2130903042; this first set tops out
     * at 2130903063 for 0x17, and skipped suffixes such as 4 to 6 have no field.
     */
    public static int layout7f030002 = 2130903042;
    public static int layout7f030003 = 2130903043;
    public static int layout7f030007 = 2130903047;
    public static int layout7f030008 = 2130903048;
    /**
     * After 0x8 comes 0xa, not 0x9: names and values skip together, 2130903048 to 2130903050, so a
     * missing name here means a missing identifier rather than a renumbering.
     */
    public static int layout7f03000a = 2130903050;
    public static int layout7f03000b = 2130903051;
    public static int layout7f03000c = 2130903052;
    public static int layout7f03000d = 2130903053;
    public static int layout7f03000e = 2130903054;
    public static int layout7f030010 = 2130903056;
    public static int layout7f030012 = 2130903058;
    public static int layout7f030016 = 2130903062;
    public static int layout7f030017 = 2130903063;

  /** Layout resource IDs; each field is named after its entry index. */

  public static int layout28 = 0x7f0d001c;
  /**
   * layout29 works out as 0x7f0d0000, which is 2131558400, plus 0x1d, which is 29, so it holds
   * 2131558429; throughout this set the number after "layout" is added directly to 2131558400.
   */
  public static int layout29 = 0x7f0d001d;
  public static int layout30 = 0x7f0d001e;
  public static int layout31 = 0x7f0d001f;
  public static int layout32 = 0x7f0d0020;
  public static int layout33 = 0x7f0d0021;
  public static int layout34 = 0x7f0d0022;
  /**
   * layout35 and layout36 have no field: the values jump from 0x22 (34) to 0x25 (37), keeping each
   * name equal to its own low bits rather than to its position in the list.
   */
  public static int layout37 = 0x7f0d0025;
  public static int layout38 = 0x7f0d0026;
  public static int layout39 = 0x7f0d0027;
  public static int layout40 = 0x7f0d0028;
  public static int layout41 = 0x7f0d0029;
  public static int layout42 = 0x7f0d002a;
  public static int layout43 = 0x7f0d002b;
  public static int layout44 = 0x7f0d002c;
  public static int layout45 = 0x7f0d002d;
  public static int layout46 = 0x7f0d002e;
  public static int layout47 = 0x7f0d002f;
  public static int layout48 = 0x7f0d0030;
  public static int layout49 = 0x7f0d0031;
  public static int layout50 = 0x7f0d0032;
  /**
   * The same holds at 51: 0x32 (50) is followed directly by 0x34 (52).
   */
  public static int layout52 = 0x7f0d0034;
  public static int layout53 = 0x7f0d0035;
  public static int layout54 = 0x7f0d0036;
  public static int layout55 = 0x7f0d0037;
  public static int layout56 = 0x7f0d0038;
  public static int layout57 = 0x7f0d0039;
  public static int layout58 = 0x7f0d003a;
  public static int layout59 = 0x7f0d003b;
  public static int layout60 = 0x7f0d003c;
  public static int layout61 = 0x7f0d003d;
  public static int layout62 = 0x7f0d003e;
  public static int layout63 = 0x7f0d003f;
  public static int layout64 = 0x7f0d0040;
  /**
   * 0x40 is 64, then 0x43 is 67; adding layout65 means giving it 0x7f0d0041, since a value off by
   * one still compiles and breaks the name-to-value rule without any error.
   */
  public static int layout67 = 0x7f0d0043;
  public static int layout68 = 0x7f0d0044;
  public static int layout69 = 0x7f0d0045;
  public static int layout70 = 0x7f0d0046;
  public static int layout71 = 0x7f0d0047;
  public static int layout72 = 0x7f0d0048;
  public static int layout73 = 0x7f0d0049;
  public static int layout74 = 0x7f0d004a;
  public static int layout75 = 0x7f0d004b;
  public static int layout76 = 0x7f0d004c;
  public static int layout77 = 0x7f0d004d;
  public static int layout78 = 0x7f0d004e;
  public static int layout79 = 0x7f0d004f;
  public static int layout80 = 0x7f0d0050;
  public static int layout81 = 0x7f0d0051;
  public static int layout82 = 0x7f0d0052;
  public static int layout83 = 0x7f0d0053;
  public static int layout84 = 0x7f0d0054;

  /**
   * Hex and decimal literals give the same int, so 0x7f0d0055 here equals 2131558400 plus 85, or
   * 2131558485, and compares equal with == to a decimal value from elsewhere.
   */
  public static int layout85 = 0x7f0d0055;
  public static int layout86 = 0x7f0d0056;
  public static int layout87 = 0x7f0d0057;
  public static int layout88 = 0x7f0d0058;
  public static int layout89 = 0x7f0d0059;
  public static int layout90 = 0x7f0d005a;
  public static int layout91 = 0x7f0d005b;
  public static int layout92 = 0x7f0d005c;
  public static int layout93 = 0x7f0d005d;
  public static int layout94 = 0x7f0d005e;
  public static int layout95 = 0x7f0d005f;
  public static int layout96 = 0x7f0d0060;
  public static int layout97 = 0x7f0d0061;
  public static int layout98 = 0x7f0d0062;
  /**
   * layout100 is 0x64, since 6 times 16 plus 4 is 100; layout99 (0x63) is absent.
   */
  public static int layout100 = 0x7f0d0064;
  public static int layout101 = 0x7f0d0065;
  public static int layout102 = 0x7f0d0066;
  public static int layout103 = 0x7f0d0067;
  public static int layout104 = 0x7f0d0068;
  public static int layout105 = 0x7f0d0069;
  public static int layout106 = 0x7f0d006a;
  public static int layout107 = 0x7f0d006b;
  public static int layout108 = 0x7f0d006c;
  public static int layout109 = 0x7f0d006d;
  public static int layout110 = 0x7f0d006e;
  public static int layout111 = 0x7f0d006f;
  public static int layout112 = 0x7f0d0070;
  public static int layout113 = 0x7f0d0071;
  public static int layout115 = 0x7f0d0073;
  public static int layout117 = 0x7f0d0075;
  public static int layout118 = 0x7f0d0076;
  public static int layout119 = 0x7f0d0077;
  public static int layout120 = 0x7f0d0078;
  public static int layout122 = 0x7f0d007a;
  public static int layout123 = 0x7f0d007b;
  public static int layout124 = 0x7f0d007c;
  /**
   * layout128 is 0x80, or 128; suffixes past 0x7f need no special care, as the whole value stays
   * far below Integer.MAX_VALUE.
   */
  public static int layout128 = 0x7f0d0080;
  public static int layout129 = 0x7f0d0081;
  public static int layout130 = 0x7f0d0082;
  public static int layout132 = 0x7f0d0084;
  public static int layout134 = 0x7f0d0086;
  public static int layout135 = 0x7f0d0087;
  public static int layout136 = 0x7f0d0088;
  public static int layout139 = 0x7f0d008b;
  public static int layout140 = 0x7f0d008c;
  public static int layout141 = 0x7f0d008d;
  public static int layout142 = 0x7f0d008e;
  public static int layout144 = 0x7f0d0090;
  public static int layout145 = 0x7f0d0091;
  public static int layout148 = 0x7f0d0094;
  public static int layout149 = 0x7f0d0095;
  public static int layout150 = 0x7f0d0096;

  public static int layout151 = 0x7f0d0097;
  public static int layout152 = 0x7f0d0098;
  public static int layout154 = 0x7f0d009a;
  public static int layout155 = 0x7f0d009b;
  public static int layout156 = 0x7f0d009c;
  public static int layout157 = 0x7f0d009d;
  /**
   * Between layout157 (0x9d) and layout167 (0xa7) nine indexes have no field, the widest gap so
   * far, and the values show the same gap of 10.
   */
  public static int layout167 = 0x7f0d00a7;
  public static int layout171 = 0x7f0d00ab;
  public static int layout172 = 0x7f0d00ac;
  public static int layout173 = 0x7f0d00ad;
  public static int layout178 = 0x7f0d00b2;
  public static int layout179 = 0x7f0d00b3;
  public static int layout180 = 0x7f0d00b4;
  public static int layout182 = 0x7f0d00b6;
  public static int layout185 = 0x7f0d00b9;
  public static int layout186 = 0x7f0d00ba;
  public static int layout187 = 0x7f0d00bb;
  public static int layout188 = 0x7f0d00bc;
  public static int layout190 = 0x7f0d00be;
  public static int layout191 = 0x7f0d00bf;
  public static int layout192 = 0x7f0d00c0;
  public static int layout193 = 0x7f0d00c1;
  public static int layout194 = 0x7f0d00c2;
  public static int layout195 = 0x7f0d00c3;
  public static int layout196 = 0x7f0d00c4;
  public static int layout202 = 0x7f0d00ca;
  public static int layout203 = 0x7f0d00cb;
  public static int layout208 = 0x7f0d00d0;
  /**
   * layout208 (0xd0) jumps to layout224 (0xe0): the high hex digit rises by one, a gap of 16 in
   * both name and value.
   */
  public static int layout224 = 0x7f0d00e0;
  public static int layout225 = 0x7f0d00e1;
  public static int layout227 = 0x7f0d00e3;
  public static int layout228 = 0x7f0d00e4;
  public static int layout230 = 0x7f0d00e6;
  public static int layout231 = 0x7f0d00e7;
  public static int layout232 = 0x7f0d00e8;
  public static int layout233 = 0x7f0d00e9;
  public static int layout234 = 0x7f0d00ea;
  public static int layout235 = 0x7f0d00eb;
  public static int layout236 = 0x7f0d00ec;
  public static int layout237 = 0x7f0d00ed;
  public static int layout238 = 0x7f0d00ee;
  public static int layout239 = 0x7f0d00ef;
  public static int layout240 = 0x7f0d00f0;
  public static int layout241 = 0x7f0d00f1;
  public static int layout242 = 0x7f0d00f2;
  public static int layout243 = 0x7f0d00f3;
  public static int layout244 = 0x7f0d00f4;
  public static int layout245 = 0x7f0d00f5;
  public static int layout246 = 0x7f0d00f6;
  public static int layout247 = 0x7f0d00f7;
  public static int layout248 = 0x7f0d00f8;
  public static int layout249 = 0x7f0d00f9;

  public static int layout250 = 0x7f0d00fa;
  public static int layout251 = 0x7f0d00fb;
  public static int layout253 = 0x7f0d00fd;
  public static int layout254 = 0x7f0d00fe;
  public static int layout255 = 0x7f0d00ff;
  /**
   * layout256 is the first value needing a third suffix digit: 0x100 is 256, so the value is
   * 2131558400 plus 256, or 2131558656.
   */
  public static int layout256 = 0x7f0d0100;
  public static int layout257 = 0x7f0d0101;
  public static int layout258 = 0x7f0d0102;
  public static int layout259 = 0x7f0d0103;
  public static int layout260 = 0x7f0d0104;
  public static int layout261 = 0x7f0d0105;
  public static int layout262 = 0x7f0d0106;
  public static int layout263 = 0x7f0d0107;
  public static int layout264 = 0x7f0d0108;
  public static int layout265 = 0x7f0d0109;
  public static int layout266 = 0x7f0d010a;
  public static int layout267 = 0x7f0d010b;
  public static int layout268 = 0x7f0d010c;
  public static int layout269 = 0x7f0d010d;
  public static int layout271 = 0x7f0d010f;
  public static int layout272 = 0x7f0d0110;
  public static int layout273 = 0x7f0d0111;
  public static int layout274 = 0x7f0d0112;
  public static int layout275 = 0x7f0d0113;
  public static int layout276 = 0x7f0d0114;
  public static int layout277 = 0x7f0d0115;
  public static int layout279 = 0x7f0d0117;
  public static int layout280 = 0x7f0d0118;
  public static int layout282 = 0x7f0d011a;
  public static int layout283 = 0x7f0d011b;
  public static int layout284 = 0x7f0d011c;
  public static int layout285 = 0x7f0d011d;
  public static int layout290 = 0x7f0d0122;
  /**
   * layout300 is 0x12c: 256 plus 2 times 16 plus 12 is 300, giving 2131558700.
   */
  public static int layout300 = 0x7f0d012c;
  public static int layout302 = 0x7f0d012e;
  public static int layout303 = 0x7f0d012f;
  public static int layout304 = 0x7f0d0130;
  public static int layout306 = 0x7f0d0132;
  public static int layout307 = 0x7f0d0133;
  public static int layout308 = 0x7f0d0134;
  public static int layout310 = 0x7f0d0136;
  public static int layout311 = 0x7f0d0137;
  public static int layout312 = 0x7f0d0138;
  public static int layout313 = 0x7f0d0139;
  public static int layout314 = 0x7f0d013a;
  public static int layout315 = 0x7f0d013b;
  public static int layout316 = 0x7f0d013c;
  public static int layout317 = 0x7f0d013d;
  public static int layout320 = 0x7f0d0140;
  public static int layout322 = 0x7f0d0142;
  public static int layout326 = 0x7f0d0146;
  public static int layout327 = 0x7f0d0147;

  public static int layout332 = 0x7f0d014c;
  public static int layout334 = 0x7f0d014e;
  public static int layout335 = 0x7f0d014f;
  public static int layout337 = 0x7f0d0151;
  public static int layout338 = 0x7f0d0152;
  public static int layout339 = 0x7f0d0153;
  public static int layout340 = 0x7f0d0154;
  public static int layout341 = 0x7f0d0155;
  public static int layout342 = 0x7f0d0156;
  public static int layout343 = 0x7f0d0157;
  public static int layout344 = 0x7f0d0158;
  public static int layout345 = 0x7f0d0159;
  public static int layout349 = 0x7f0d015d;
  public static int layout350 = 0x7f0d015e;
  public static int layout351 = 0x7f0d015f;
  public static int layout352 = 0x7f0d0160;
  public static int layout353 = 0x7f0d0161;
  public static int layout354 = 0x7f0d0162;
  public static int layout357 = 0x7f0d0165;
  public static int layout359 = 0x7f0d0167;
  public static int layout360 = 0x7f0d0168;
  public static int layout361 = 0x7f0d0169;
  public static int layout362 = 0x7f0d016a;
  public static int layout363 = 0x7f0d016b;
  public static int layout364 = 0x7f0d016c;
  public static int layout365 = 0x7f0d016d;
  public static int layout366 = 0x7f0d016e;
  public static int layout367 = 0x7f0d016f;
  public static int layout368 = 0x7f0d0170;
  public static int layout369 = 0x7f0d0171;
  public static int layout370 = 0x7f0d0172;
  public static int layout371 = 0x7f0d0173;
  public static int layout375 = 0x7f0d0177;
  public static int layout376 = 0x7f0d0178;
  public static int layout377 = 0x7f0d0179;
  public static int layout378 = 0x7f0d017a;
  public static int layout382 = 0x7f0d017e;
  public static int layout383 = 0x7f0d017f;
  public static int layout385 = 0x7f0d0181;
  public static int layout387 = 0x7f0d0183;
  public static int layout410 = 0x7f0d019a;
  public static int layout411 = 0x7f0d019b;
  public static int layout434 = 0x7f0d01b2;
  /**
   * This stretch is sparse, 410, 411, 434, 493, 500, but each still matches: 0x1ed is 256 plus 14
   * times 16 plus 13, which is 493.
   */
  public static int layout493 = 0x7f0d01ed;
  public static int layout500 = 0x7f0d01f4;
  public static int layout501 = 0x7f0d01f5;
  public static int layout502 = 0x7f0d01f6;
  public static int layout503 = 0x7f0d01f7;
  public static int layout504 = 0x7f0d01f8;
  public static int layout505 = 0x7f0d01f9;
  public static int layout506 = 0x7f0d01fa;
  public static int layout507 = 0x7f0d01fb;

  public static int layout508 = 0x7f0d01fc;
  public static int layout509 = 0x7f0d01fd;
  public static int layout510 = 0x7f0d01fe;
  public static int layout511 = 0x7f0d01ff;
  /**
   * No layout512 exists; layout511 (0x1ff) is followed by layout513 (0x201), and 2 times 256 plus
   * 1 is 513.
   */
  public static int layout513 = 0x7f0d0201;
  public static int layout515 = 0x7f0d0203;
  public static int layout518 = 0x7f0d0206;
  public static int layout519 = 0x7f0d0207;
  public static int layout520 = 0x7f0d0208;
  public static int layout521 = 0x7f0d0209;
  public static int layout522 = 0x7f0d020a;
  public static int layout523 = 0x7f0d020b;
  public static int layout524 = 0x7f0d020c;
  public static int layout525 = 0x7f0d020d;
  public static int layout526 = 0x7f0d020e;
  public static int layout527 = 0x7f0d020f;
  public static int layout528 = 0x7f0d0210;
  public static int layout529 = 0x7f0d0211;
  public static int layout530 = 0x7f0d0212;
  public static int layout531 = 0x7f0d0213;
  public static int layout532 = 0x7f0d0214;
  public static int layout533 = 0x7f0d0215;
  public static int layout534 = 0x7f0d0216;
  public static int layout535 = 0x7f0d0217;
  public static int layout536 = 0x7f0d0218;
  public static int layout538 = 0x7f0d021a;
  public static int layout539 = 0x7f0d021b;
  public static int layout541 = 0x7f0d021d;
  public static int layout542 = 0x7f0d021e;
  public static int layout543 = 0x7f0d021f;
  public static int layout544 = 0x7f0d0220;
  public static int layout545 = 0x7f0d0221;
  public static int layout547 = 0x7f0d0223;
  public static int layout548 = 0x7f0d0224;
  public static int layout549 = 0x7f0d0225;
  public static int layout550 = 0x7f0d0226;
  public static int layout551 = 0x7f0d0227;
  public static int layout554 = 0x7f0d022a;
  public static int layout555 = 0x7f0d022b;
  public static int layout556 = 0x7f0d022c;
  public static int layout557 = 0x7f0d022d;
  public static int layout558 = 0x7f0d022e;
  public static int layout559 = 0x7f0d022f;
  public static int layout560 = 0x7f0d0230;
  public static int layout563 = 0x7f0d0233;
  public static int layout564 = 0x7f0d0234;
  public static int layout565 = 0x7f0d0235;
  public static int layout566 = 0x7f0d0236;
  public static int layout567 = 0x7f0d0237;
  public static int layout568 = 0x7f0d0238;
  public static int layout569 = 0x7f0d0239;
  public static int layout573 = 0x7f0d023d;

  public static int layout575 = 0x7f0d023f;
  public static int layout577 = 0x7f0d0241;
  public static int layout578 = 0x7f0d0242;
  public static int layout579 = 0x7f0d0243;
  public static int layout581 = 0x7f0d0245;
  public static int layout584 = 0x7f0d0248;
  public static int layout585 = 0x7f0d0249;
  public static int layout586 = 0x7f0d024a;
  public static int layout587 = 0x7f0d024b;
  /**
   * layout608 (0x260) opens a sparse run through 640 (0x280), 641, 660 (0x294) and 691 (0x2b3);
   * checking one, 0x2b3 is 512 plus 11 times 16 plus 3, which is 691.
   */
  public static int layout608 = 0x7f0d0260;
  public static int layout640 = 0x7f0d0280;
  public static int layout641 = 0x7f0d0281;
  public static int layout660 = 0x7f0d0294;
  public static int layout691 = 0x7f0d02b3;
  public static int layout693 = 0x7f0d02b5;
  public static int layout695 = 0x7f0d02b7;
  public static int layout696 = 0x7f0d02b8;
  public static int layout698 = 0x7f0d02ba;
  public static int layout699 = 0x7f0d02bb;
  public static int layout700 = 0x7f0d02bc;
  public static int layout701 = 0x7f0d02bd;
  public static int layout705 = 0x7f0d02c1;
  public static int layout706 = 0x7f0d02c2;
  public static int layout708 = 0x7f0d02c4;
  public static int layout709 = 0x7f0d02c5;
  public static int layout710 = 0x7f0d02c6;
  public static int layout712 = 0x7f0d02c8;
  public static int layout713 = 0x7f0d02c9;
  public static int layout744 = 0x7f0d02e8;
  public static int layout745 = 0x7f0d02e9;
  public static int layout746 = 0x7f0d02ea;
  public static int layout747 = 0x7f0d02eb;
  /**
   * layout748 is 0x2ec, 512 plus 14 times 16 plus 12, or 2131559148 in decimal, the largest
   * identifier in the class; the shown values lie between 2130903041 and 2131559148.
   */
  public static int layout748 = 0x7f0d02ec;
}
