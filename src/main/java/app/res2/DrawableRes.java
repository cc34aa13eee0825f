/*
 * Maps picture names to int identifiers, each field's name carrying, after "drawable", the
 * hexadecimal form of its value. Callers read the fields by name; nothing here looks values up or
 * validates them. The declarations interleave several ascending runs rather than forming one
 * sorted list, so an entry's position says nothing about its size. The fields are static but not
 * final, so every reader sees the current value and any class in any package can overwrite one.
 */
package app.res2;
/**
 * Resources for pictures.
 */
public final class DrawableRes {
    // Values.
    public static int drawable7f080231 = 2131231281;
    /**
     * drawable7f080320 traces as 0x7f080000, which is 2131230720, plus 0x320, which is 800, giving
     * the stored 2131231520; the same sum checks any other entry in the table.
     */
    public static int drawable7f080320 = 2131231520;
    public static int drawable7f0803b4 = 2131231668;
    public static int drawable7f080460 = 2131231840;
    /**
     * Each line in a group of five comes from a different ascending column: 0x564 ends one group
     * and 0x236 starts the next, so 2131232100 here is followed by the smaller 2131231286.
     */
    public static int drawable7f080564 = 2131232100;
    /**
     * Subtracting two identifiers gives the same answer as subtracting their hex suffixes:
     * 2131231286 minus 2131231281 is 5, as is 0x236 minus 0x231. Adding two overflows int, though:
     * 2131231281 plus 2131231286 is 4262462567, past 2147483647, and wraps to -32504729.
     */
    public static int drawable7f080236 = 2131231286;
    public static int drawable7f080321 = 2131231521;
    public static int drawable7f0803b5 = 2131231669;
    public static int drawable7f080476 = 2131231862;
    public static int drawable7f080566 = 2131232102;
    public static int drawable7f08023f = 2131231295;
    public static int drawable7f080322 = 2131231522;
    public static int drawable7f0803b6 = 2131231670;
    public static int drawable7f080479 = 2131231865;
    public static int drawable7f08056a = 2131232106;
    public static int drawable7f080248 = 2131231304;
    public static int drawable7f08032b = 2131231531;
    public static int drawable7f0803b7 = 2131231671;
    public static int drawable7f08049c = 2131231900;
    public static int drawable7f08056c = 2131232108;
    public static int drawable7f08024c = 2131231308;
    public static int drawable7f080337 = 2131231543;
    public static int drawable7f0803bb = 2131231675;
    public static int drawable7f0804a0 = 2131231904;
    public static int drawable7f08056d = 2131232109;
    /**
     * Because these fields are not final, a switch on an identifier cannot list them as case
     * labels; the compiler rejects them as non-constant, so dispatch has to use if-else chains or
     * a map filled at run time.
     */
    public static int drawable7f08024d = 2131231309;
    public static int drawable7f080338 = 2131231544;
    public static int drawable7f0803bd = 2131231677;
    public static int drawable7f0804c4 = 2131231940;
    public static int drawable7f08056e = 2131232110;
    public static int drawable7f08024e = 2131231310;
    public static int drawable7f08033a = 2131231546;
    public static int drawable7f0803bf = 2131231679;
    public static int drawable7f0804c7 = 2131231943;
    public static int drawable7f080590 = 2131232144;
    public static int drawable7f08024f = 2131231311;
    public static int drawable7f08033b = 2131231547;
    public static int drawable7f0803c9 = 2131231689;
    public static int drawable7f0804c8 = 2131231944;
    public static int drawable7f080598 = 2131232152;
    public static int drawable7f080251 = 2131231313;
    public static int drawable7f08033c = 2131231548;
    public static int drawable7f0803d7 = 2131231703;
    public static int drawable7f0804cc = 2131231948;
    public static int drawable7f08059f = 2131232159;
    public static int drawable7f080253 = 2131231315;
    public static int drawable7f08033e = 2131231550;
    public static int drawable7f0803d8 = 2131231704;
    public static int drawable7f0804cd = 2131231949;
    public static int drawable7f0805a7 = 2131232167;
    /**
     * From this group on, the lines run in fours instead of fives, e.g. 0x254, 0x33f, 0x3da,
     * 0x4d5, then 0x255 on the next line; the cycle changes again at drawable7f080067 below.
     */
    public static int drawable7f080254 = 2131231316;
    public static int drawable7f08033f = 2131231551;
    public static int drawable7f0803da = 2131231706;
    public static int drawable7f0804d5 = 2131231957;
    public static int drawable7f080255 = 2131231317;
    public static int drawable7f080340 = 2131231552;
    public static int drawable7f0803db = 2131231707;
    public static int drawable7f0804d7 = 2131231959;
    public static int drawable7f080256 = 2131231318;
    public static int drawable7f080343 = 2131231555;
    public static int drawable7f0803dc = 2131231708;
    public static int drawable7f0804d8 = 2131231960;
    public static int drawable7f080257 = 2131231319;
    public static int drawable7f080344 = 2131231556;
    public static int drawable7f0803dd = 2131231709;
    public static int drawable7f0804d9 = 2131231961;
    public static int drawable7f08027e = 2131231358;
    public static int drawable7f080348 = 2131231560;
    public static int drawable7f0803e0 = 2131231712;
    public static int drawable7f0804da = 2131231962;
    public static int drawable7f08027f = 2131231359;
    public static int drawable7f08034b = 2131231563;
    public static int drawable7f0803e1 = 2131231713;
    public static int drawable7f0804db = 2131231963;
    public static int drawable7f08028a = 2131231370;
    public static int drawable7f08034c = 2131231564;
    public static int drawable7f0803e2 = 2131231714;
    public static int drawable7f0804dc = 2131231964;
    public static int drawable7f08028b = 2131231371;
    public static int drawable7f08034d = 2131231565;
    public static int drawable7f0803ea = 2131231722;
    public static int drawable7f0804dd = 2131231965;
    public static int drawable7f080292 = 2131231378;
    public static int drawable7f080350 = 2131231568;
    public static int drawable7f0803eb = 2131231723;
    public static int drawable7f0804de = 2131231966;
    public static int drawable7f080293 = 2131231379;
    public static int drawable7f080351 = 2131231569;
    public static int drawable7f0803ec = 2131231724;
    public static int drawable7f0804df = 2131231967;
    public static int drawable7f080294 = 2131231380;
    public static int drawable7f080352 = 2131231570;
    public static int drawable7f0803ed = 2131231725;
    public static int drawable7f0804e0 = 2131231968;
    public static int drawable7f080295 = 2131231381;
    public static int drawable7f080354 = 2131231572;
    public static int drawable7f0803ee = 2131231726;
    public static int drawable7f0804e1 = 2131231969;
    public static int drawable7f080297 = 2131231383;
    public static int drawable7f080355 = 2131231573;
    public static int drawable7f0803f1 = 2131231729;
    public static int drawable7f0804e2 = 2131231970;
    public static int drawable7f0802a6 = 2131231398;
    public static int drawable7f080356 = 2131231574;
    public static int drawable7f0803f5 = 2131231733;
    public static int drawable7f0804e3 = 2131231971;
    public static int drawable7f0802a8 = 2131231400;
    public static int drawable7f080357 = 2131231575;
    public static int drawable7f0803f6 = 2131231734;
    public static int drawable7f0804e4 = 2131231972;
    public static int drawable7f0802af = 2131231407;
    public static int drawable7f080358 = 2131231576;
    public static int drawable7f0803fb = 2131231739;
    public static int drawable7f0804e5 = 2131231973;
    /**
     * drawable7f080067 holds the smallest value in the table, 2131230720 plus 103, or 2131230823,
     * and starts a new five-entry cycle: 0x067, 0x2b3, 0x35d, 0x406, 0x4e6.
     */
    public static int drawable7f080067 = 2131230823;
    public static int drawable7f0802b3 = 2131231411;
    public static int drawable7f08035d = 2131231581;
    public static int drawable7f080406 = 2131231750;
    public static int drawable7f0804e6 = 2131231974;
    public static int drawable7f080069 = 2131230825;
    public static int drawable7f0802b4 = 2131231412;
    public static int drawable7f08035e = 2131231582;
    public static int drawable7f080407 = 2131231751;
    public static int drawable7f0804e7 = 2131231975;
    public static int drawable7f08006a = 2131230826;
    public static int drawable7f0802b5 = 2131231413;
    public static int drawable7f08035f = 2131231583;
    public static int drawable7f08040b = 2131231755;
    public static int drawable7f0804e8 = 2131231976;
    public static int drawable7f08006b = 2131230827;
    public static int drawable7f0802c0 = 2131231424;
    public static int drawable7f080360 = 2131231584;
    public static int drawable7f080412 = 2131231762;
    public static int drawable7f0804e9 = 2131231977;
    /**
     * drawable7f08009b: 0x9b is 155, so the value is 2131230720 plus 155, or 2131230875; comparing
     * the decimal literal against the name is the way to check an added or edited entry, since a
     * mismatch compiles without any error.
     */
    public static int drawable7f08009b = 2131230875;
    public static int drawable7f0802c5 = 2131231429;
    public static int drawable7f080361 = 2131231585;
    public static int drawable7f080413 = 2131231763;
    public static int drawable7f0804ea = 2131231978;
    public static int drawable7f08009e = 2131230878;
    public static int drawable7f0802ce = 2131231438;
    public static int drawable7f080366 = 2131231590;
    public static int drawable7f080414 = 2131231764;
    public static int drawable7f0804eb = 2131231979;
    public static int drawable7f0800a4 = 2131230884;
    public static int drawable7f0802cf = 2131231439;
    public static int drawable7f080368 = 2131231592;
    public static int drawable7f080415 = 2131231765;
    public static int drawable7f0804ec = 2131231980;
    public static int drawable7f0800a5 = 2131230885;
    public static int drawable7f0802d0 = 2131231440;
    public static int drawable7f08036f = 2131231599;
    public static int drawable7f080417 = 2131231767;
    public static int drawable7f0804ed = 2131231981;
    public static int drawable7f0800a8 = 2131230888;
    public static int drawable7f0802d6 = 2131231446;
    public static int drawable7f080375 = 2131231605;
    public static int drawable7f080418 = 2131231768;
    public static int drawable7f0804ee = 2131231982;
    public static int drawable7f0800af = 2131230895;
    public static int drawable7f0802dd = 2131231453;
    public static int drawable7f08037a = 2131231610;
    public static int drawable7f080419 = 2131231769;
    public static int drawable7f0804ef = 2131231983;
    public static int drawable7f0800b2 = 2131230898;
    public static int drawable7f0802e5 = 2131231461;
    public static int drawable7f08037b = 2131231611;
    public static int drawable7f08041a = 2131231770;
    public static int drawable7f0804f0 = 2131231984;
    public static int drawable7f0800b3 = 2131230899;
    public static int drawable7f0802e6 = 2131231462;
    public static int drawable7f080381 = 2131231617;
    public static int drawable7f08041b = 2131231771;
    public static int drawable7f0804f1 = 2131231985;
    public static int drawable7f0800ca = 2131230922;
    public static int drawable7f0802e7 = 2131231463;
    public static int drawable7f080382 = 2131231618;
    public static int drawable7f080425 = 2131231781;
    public static int drawable7f0804f8 = 2131231992;
    public static int drawable7f0800cb = 2131230923;
    /**
     * Finding a name from a value needs a scan of all fields or a map built once, since neither
     * declaration order nor any index here ties values back to names; Class.getDeclaredFields is
     * not specified to return fields in declaration order either.
     */
    public static int drawable7f0802e9 = 2131231465;
    public static int drawable7f080387 = 2131231623;
    public static int drawable7f080437 = 2131231799;
    public static int drawable7f0804fa = 2131231994;
    public static int drawable7f0800cc = 2131230924;
    public static int drawable7f0802eb = 2131231467;
    public static int drawable7f08038b = 2131231627;
    public static int drawable7f08043c = 2131231804;
    public static int drawable7f080503 = 2131232003;
    public static int drawable7f0800dc = 2131230940;
    public static int drawable7f0802ed = 2131231469;
    public static int drawable7f08038c = 2131231628;
    public static int drawable7f080441 = 2131231809;
    public static int drawable7f080510 = 2131232016;
    public static int drawable7f0800dd = 2131230941;
    public static int drawable7f0802f4 = 2131231476;
    public static int drawable7f08038e = 2131231630;
    public static int drawable7f080442 = 2131231810;
    public static int drawable7f080511 = 2131232017;
    public static int drawable7f0800de = 2131230942;
    public static int drawable7f0802f6 = 2131231478;
    public static int drawable7f08038f = 2131231631;
    public static int drawable7f080443 = 2131231811;
    public static int drawable7f080516 = 2131232022;
    public static int drawable7f0800df = 2131230943;
    public static int drawable7f0802f8 = 2131231480;
    public static int drawable7f080390 = 2131231632;
    public static int drawable7f08044a = 2131231818;
    public static int drawable7f080519 = 2131232025;
    public static int drawable7f0800e0 = 2131230944;
    /**
     * drawable7f080300: 0x300 is 768, giving 2131231488; suffixes that differ only in the last hex
     * digit, such as 0x300 and 0x30c (2131231500), give values 12 apart.
     */
    public static int drawable7f080300 = 2131231488;
    public static int drawable7f080395 = 2131231637;
    public static int drawable7f08044d = 2131231821;
    public static int drawable7f080534 = 2131232052;
    public static int drawable7f0800e4 = 2131230948;
    public static int drawable7f080305 = 2131231493;
    public static int drawable7f080397 = 2131231639;
    public static int drawable7f08044e = 2131231822;
    public static int drawable7f080535 = 2131232053;
    public static int drawable7f0800ed = 2131230957;
    public static int drawable7f080308 = 2131231496;
    public static int drawable7f08039b = 2131231643;
    public static int drawable7f08044f = 2131231823;
    public static int drawable7f080545 = 2131232069;
    public static int drawable7f0800f3 = 2131230963;
    public static int drawable7f08030c = 2131231500;
    public static int drawable7f08039e = 2131231646;
    public static int drawable7f080452 = 2131231826;
    public static int drawable7f08054f = 2131232079;
    /**
     * The last groups begin with 0x22e, 0x22f and 0x230 (2131231278 to 2131231280), just below the
     * 2131231281 of the very first field, so entries appended at the end keep no ordering.
     */
    public static int drawable7f08022e = 2131231278;
    public static int drawable7f08030e = 2131231502;
    public static int drawable7f0803a3 = 2131231651;
    public static int drawable7f080455 = 2131231829;
    public static int drawable7f080550 = 2131232080;
    public static int drawable7f08022f = 2131231279;
    public static int drawable7f080316 = 2131231510;
    public static int drawable7f0803b0 = 2131231664;
    public static int drawable7f080459 = 2131231833;
    public static int drawable7f080551 = 2131232081;
    public static int drawable7f080230 = 2131231280;
    public static int drawable7f08031a = 2131231514;
    public static int drawable7f0803b1 = 2131231665;
    public static int drawable7f08045c = 2131231836;
    /**
     * drawable7f08055c: 0x55c is 1372, so 2131230720 plus 1372 is 2131232092; the largest value in
     * the table, 2131232167 for 0x5a7, is still below 2147483647, so every identifier here is a
     * positive int.
     */
    public static int drawable7f08055c = 2131232092;
}
