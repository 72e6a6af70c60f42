/*
 * Maps 449 field names to fixed int values and holds no methods, so its only behaviour is setting
 * those numbers when the class is initialized. The values run from 2131558401 to 2131559358 and
 * rise strictly from each field to the next, including the two fields set in the static block, so
 * no two fields share a value. The other 447 fields carry their value in the declaration and are
 * compile-time constants, which javac copies into any class that reads them. The remaining two are
 * blank finals filled in by the static initializer and are read from this class at run time.
 */
package app.res.drawable;

/**
 * Declares nothing but public static final int fields. The class is final, so it cannot be
 * subclassed. With no explicit constructor, Java supplies a public no-argument one, but an
 * instance would hold no state, because every field belongs to the class rather than to an object.
 */
public final class ExerciseStringIds {
    /**
     * Opens a run of 27 fields with the abc_ prefix whose values are consecutive, 2131558401 up to
     * 2131558427, with no unused number between them. Because this is a compile-time constant, a
     * class compiled against it keeps its own copy of 2131558401 in its bytecode. Changing the
     * value here therefore has no effect on such a class until that class is recompiled.
     */
    public static final int abc_action_bar_home_description = 2131558401;
    public static final int abc_action_bar_up_description = 2131558402;
    public static final int abc_action_menu_overflow_description = 2131558403;
    public static final int abc_action_mode_done = 2131558404;
    public static final int abc_activity_chooser_view_see_all = 2131558405;
    public static final int abc_activitychooserview_choose_application = 2131558406;
    public static final int abc_capital_off = 2131558407;
    public static final int abc_capital_on = 2131558408;
    public static final int abc_menu_alt_shortcut_label = 2131558409;
    public static final int abc_menu_ctrl_shortcut_label = 2131558410;
    public static final int abc_menu_delete_shortcut_label = 2131558411;
    public static final int abc_menu_enter_shortcut_label = 2131558412;
    public static final int abc_menu_function_shortcut_label = 2131558413;
    public static final int abc_menu_meta_shortcut_label = 2131558414;
    public static final int abc_menu_shift_shortcut_label = 2131558415;
    public static final int abc_menu_space_shortcut_label = 2131558416;
    public static final int abc_menu_sym_shortcut_label = 2131558417;
    public static final int abc_prepend_shortcut_label = 2131558418;
    public static final int abc_search_hint = 2131558419;
    public static final int abc_searchview_description_clear = 2131558420;
    public static final int abc_searchview_description_query = 2131558421;
    public static final int abc_searchview_description_search = 2131558422;
    public static final int abc_searchview_description_submit = 2131558423;
    public static final int abc_searchview_description_voice = 2131558424;
    public static final int abc_shareactionprovider_share_with = 2131558425;
    public static final int abc_shareactionprovider_share_with_application = 2131558426;
    /**
     * Ends the consecutive abc_ run at 2131558427. The next two fields continue the count with
     * 2131558428 and 2131558429, so the unbroken stretch from the first field covers 29 values
     * before the first skipped number.
     */
    public static final int abc_toolbar_collapse_description = 2131558427;
    public static final int abdomina = 2131558428;
    public static final int abdominal = 2131558429;
    /**
     * First skip in the numbering: abdominal holds 2131558429 and this field holds 2131558431, so
     * 2131558430 belongs to no field here. Gaps like this recur down the list, which is why 449
     * fields occupy only part of the 958 numbers between the lowest and highest value.
     */
    public static final int abdominal_whol = 2131558431;
    public static final int abdominalbenc = 2131558432;
    /**
     * abdominalbenc and abdominalbench differ by one letter yet hold different values, 2131558432
     * and 2131558433. A reference to either name yields only that field's number, so the two
     * spellings cannot stand in for each other.
     */
    public static final int abdominalbench = 2131558433;
    public static final int abmachine = 2131558434;
    public static final int ackcrossstep_do = 2131558435;
    public static final int adducto = 2131558438;
    public static final int adductor = 2131558439;
    public static final int adductor_sub = 2131558441;
    public static final int adjustablebench = 2131558445;
    public static final int ake_inclinepres = 2131558447;
    public static final int alcablecolumn_a = 2131558450;
    public static final int alkneeraise_ent = 2131558452;
    public static final int allenwrench_ope = 2131558454;
    public static final int almarislongus_m = 2131558455;
    /**
     * app_name holds 2131558460, after a gap of four unused numbers following almarislongus_m at
     * 2131558455. Nothing in this class treats it differently from the exercise-named fields: it
     * is one more int constant in the same rising sequence.
     */
    public static final int app_name = 2131558460;
    public static final int ard_doubletierd = 2131558461;
    public static final int armcurl_reffer = 2131558466;
    public static final int atedchestpress_ = 2131558467;
    public static final int atedrowmachine_ = 2131558468;
    public static final int atingtraining_n = 2131558471;
    public static final int awleftfistbackt = 2131558474;
    public static final int axialchestpress = 2131558475;
    public static final int backhyperexten = 2131558476;
    public static final int backhyperextens = 2131558477;
    public static final int barbel = 2131558479;
    /**
     * barbel above holds 2131558479 and barbell holds 2131558480. Choosing the wrong spelling
     * gives a valid but different number, and the compiler cannot catch that mix-up.
     */
    public static final int barbell = 2131558480;
    public static final int basicsfootwor = 2131558485;
    public static final int basicsstance = 2131558487;
    public static final int basicstechnique = 2131558488;
    public static final int basicstheory = 2131558489;
    public static final int bdominal_forwor = 2131558491;
    public static final int bendelbowssligh = 2131558492;
    public static final int biaxialchestpre = 2131558495;
    public static final int bice = 2131558496;
    public static final int bicep = 2131558497;
    public static final int bicepcurlmachin = 2131558499;
    /**
     * bice, bicep and biceps hold 2131558496, 2131558497 and 2131558500. Even among near-identical
     * names, the numbers are not always adjacent: 2131558498 is unused and 2131558499 goes to
     * bicepcurlmachin.
     */
    public static final int biceps = 2131558500;
    public static final int biceps_las = 2131558501;
    public static final int blingexerise_do = 2131558504;
    public static final int bodybuilding = 2131558506;
    public static final int bodylikeabow_ab = 2131558508;
    public static final int bout_seatedcalf = 2131558510;
    public static final int butterfl = 2131558513;
    public static final int cablecolum = 2131558514;
    public static final int cablecolumn = 2131558515;
    public static final int cablecross_leve = 2131558517;
    public static final int cablecross_orig = 2131558518;
    public static final int cal = 2131558519;
    public static final int calve = 2131558523;
    public static final int calves_uppe = 2131558524;
    public static final int cases_bicepcurl = 2131558525;
    public static final int cases_pathofmot = 2131558527;
    public static final int ce_basicsfootwo = 2131558529;
    public static final int ce_wellcoordina = 2131558530;
    public static final int ceppressdownmac = 2131558531;
    public static final int ches = 2131558534;
    public static final int chest = 2131558535;
    public static final int chestmidro = 2131558537;
    public static final int chestmidrow = 2131558538;
    public static final int chestmidrow_mee = 2131558539;
    public static final int chestpres = 2131558540;
    public static final int chestpress = 2131558541;
    public static final int chestpress_forw = 2131558542;
    public static final int chestpressmachi = 2131558544;
    public static final int child_squatrack = 2131558546;
    public static final int chinewithmidrow = 2131558547;
    public static final int chnicalcharacte = 2131558548;
    public static final int circularmovemen = 2131558551;
    public static final int clineolympicben = 2131558553;
    /**
     * Gap of 45 here: clineolympicben holds 2131558553 and this field holds 2131558598, so the 44
     * numbers between them have no field in this class. Only one jump further down the list is
     * larger.
     */
    public static final int common_turmfrea = 2131558598;
    public static final int cordbracke = 2131558600;
    public static final int cordbracket = 2131558601;
    public static final int core_dualcablec = 2131558602;
    public static final int crankplat = 2131558603;
    public static final int crankplate = 2131558604;
    public static final int cribeacircle_ni = 2131558605;
    public static final int crutchtip = 2131558606;
    public static final int crutchtip_hard = 2131558607;
    public static final int csfisttechnique = 2131558608;
    public static final int ctoralismajor_d = 2131558609;
    public static final int cyclingequipmen = 2131558610;
    public static final int d_inclineolympi = 2131558612;
    public static final int d_multihipmachi = 2131558613;
    public static final int defaulted_flati = 2131558618;
    public static final int defaulted_lats = 2131558619;
    public static final int defaulted_squat = 2131558620;
    public static final int deltoids_down = 2131558621;
    public static final int deltoids_low = 2131558622;
    public static final int describeacircl = 2131558623;
    public static final int describeacurve = 2131558624;
    public static final int dipchinab = 2131558626;
    public static final int dipchinab_oute = 2131558628;
    public static final int dipchinab_ver = 2131558629;
    public static final int dipstation_fro = 2131558632;
    public static final int displaylowe = 2131558633;
    public static final int displaylower = 2131558634;
    public static final int displaylower_ve = 2131558635;
    public static final int displayste = 2131558636;
    public static final int displaystem = 2131558637;
    public static final int displaystem_old = 2131558638;
    public static final int down_barbell = 2131558641;
    public static final int down_legextensi = 2131558644;
    public static final int down_pathofmoti = 2131558645;
    public static final int down_takeofffoo = 2131558646;
    public static final int dualcablecolum = 2131558648;
    public static final int e_verticalkneer = 2131558652;
    public static final int eachercurlbench = 2131558653;
    public static final int easy_stretchzon = 2131558655;
    public static final int eatedcalfmachin = 2131558656;
    public static final int eatedlegcurl_do = 2131558657;
    public static final int eatedlegcurl_li = 2131558658;
    public static final int eatedrowmachine = 2131558659;
    public static final int eclineolympicbe = 2131558660;
    public static final int ecmachinebutter = 2131558661;
    public static final int ecumbentcycle_a = 2131558663;
    public static final int ed_rotarytorsom = 2131558664;
    public static final int eelsoutwardheel = 2131558666;
    public static final int effer_cablecolu = 2131558668;
    public static final int effer_transferw = 2131558669;
    public static final int egextensionmach = 2131558670;
    public static final int elsoutwardheelp = 2131558673;
    public static final int emimembranosus_ = 2131558674;
    public static final int emovementpracti = 2131558675;
    public static final int emptyarmpits = 2131558676;
    public static final int endcap_oute = 2131558677;
    public static final int endurancetraini = 2131558678;
    public static final int enesstraining_n = 2131558679;
    public static final int ensorhallucislo = 2131558682;
    public static final int entoverdumbbell = 2131558684;
    public static final int erbalancedsmith = 2131558687;
    public static final int erthighabductor = 2131558688;
    public static final int erthighadductor = 2131558689;
    public static final int erticallegpress = 2131558691;
    public static final int es_preachercurl = 2131558693;
    public static final int espointingsligh = 2131558694;
    public static final int etail_stretchzo = 2131558695;
    public static final int exit_abdominal = 2131558696;
    public static final int ext_backcrossst = 2131558698;
    public static final int external = 2131558700;
    public static final int ey_singletierdu = 2131558702;
    public static final int fast_pushof = 2131558705;
    public static final int faulted_cableco = 2131558706;
    public static final int faulted_seatedc = 2131558707;
    /**
     * Begins 19 female_name_ fields with consecutive values 2131558708 through 2131558726.
     * Together with fast_pushof, faulted_cableco and faulted_seatedc just above (2131558705 to
     * 2131558707) and fightingartsfig just below (2131558727), they form an unbroken stretch of 23
     * numbers.
     */
    public static final int female_name_back_pedaling = 2131558708;
    public static final int female_name_clapping_jump = 2131558709;
    public static final int female_name_forward_alternate_lunge = 2131558710;
    public static final int female_name_left_back_kick_in_side_position = 2131558711;
    public static final int female_name_left_hip_flexion_and_outward_swinging = 2131558712;
    public static final int female_name_legs_apart_and_close_on_your_back = 2131558713;
    public static final int female_name_little_swallow_shape = 2131558714;
    public static final int female_name_lunge_and_body_spreading = 2131558715;
    public static final int female_name_lying_and_leg_raising = 2131558716;
    public static final int female_name_mountain_climbing = 2131558717;
    public static final int female_name_plank = 2131558718;
    public static final int female_name_pushing_the_wall_and_high_leg_lifting = 2131558719;
    public static final int female_name_quick_sit_ups = 2131558720;
    public static final int female_name_right_back_kick_in_side_position = 2131558721;
    public static final int female_name_right_hip_flexion_and_outward_swinging = 2131558722;
    public static final int female_name_single_leg_bent_and_curl_up = 2131558723;
    public static final int female_name_squatting_and_knee_lifting = 2131558724;
    public static final int female_name_supporting_and_buttocks_lifting = 2131558725;
    /**
     * Closes the female_name_ run at 2131558726, one value per field with none repeated.
     * fightingartsfig then takes the very next number, 2131558727.
     */
    public static final int female_name_v_shaped_supporting_and_rotating = 2131558726;
    public static final int fightingartsfig = 2131558727;
    public static final int fistfightingtr = 2131558729;
    public static final int fitball_sof = 2131558732;
    public static final int flat_standinghi = 2131558733;
    /**
     * Blank final, declared without a value and given 2131558734 in the static block. That value
     * fills the slot between flat_standinghi (2131558733) and flatbenc (2131558735). Because it is
     * not a constant expression, it cannot be used as a switch case label. A class that reads it
     * fetches it from this class at run time instead of keeping a copy, and that read causes this
     * class to be initialized first.
     */
    public static final int flat_trice;
    public static final int flatbenc = 2131558735;
    /**
     * flatbenc holds 2131558735 and flatbench holds 2131558736. The next field, flatbench_base,
     * holds 2131558737, so these three names sit on consecutive numbers. The shorter spelling is
     * its own field with its own value, not an alias.
     */
    public static final int flatbench = 2131558736;
    public static final int flatbench_base = 2131558737;
    public static final int flatinclin = 2131558739;
    public static final int flatolympicbenc = 2131558740;
    public static final int footturmedoutwa = 2131558741;
    public static final int freed_rubberboo = 2131558743;
    public static final int freeweight_newe = 2131558747;
    public static final int functionallift = 2131558750;
    public static final int gastrocnemiu = 2131558751;
    public static final int ghadductormachi = 2131558753;
    public static final int gluteusmaximusa = 2131558755;
    public static final int gracilis = 2131558761;
    public static final int gracilis_inne = 2131558762;
    public static final int hamstrin = 2131558768;
    public static final int hamstring = 2131558769;
    public static final int hamstring_uppe = 2131558771;
    public static final int hard_cordbracke = 2131558773;
    public static final int hassistance_upp = 2131558775;
    public static final int havy_bodytechni = 2131558776;
    public static final int havy_heel = 2131558778;
    public static final int hheadpressinstu = 2131558782;
    public static final int hipabductor = 2131558787;
    public static final int hipadductor = 2131558791;
    public static final int holdweightonlef = 2131558793;
    public static final int hole_basicstheo = 2131558794;
    public static final int hyperextension_ = 2131558800;
    public static final int icalfeatures_ba = 2131558801;
    public static final int icalkneeraise_o = 2131558802;
    public static final int icepsfemoris_la = 2131558805;
    public static final int iecfreeplu = 2131558806;
    public static final int ightdumbbell_ch = 2131558807;
    public static final int igin_prosmithma = 2131558809;
    public static final int il_doubletierdu = 2131558811;
    public static final int ilitarypress_ha = 2131558813;
    public static final int in_barbellcurl = 2131558814;
    public static final int in_calf = 2131558815;
    public static final int in_hipabductor = 2131558818;
    public static final int in_seatedcalfma = 2131558819;
    public static final int inahighpositio = 2131558820;
    public static final int inanarc = 2131558821;
    public static final int inanarc_bas = 2131558822;
    public static final int inclinepressmac = 2131558823;
    public static final int ineolympicbench = 2131558825;
    public static final int inglemovement_d = 2131558827;
    public static final int inlinewit = 2131558828;
    public static final int inlinewith = 2131558829;
    public static final int innerlouterthig = 2131558830;
    public static final int innerthighadduc = 2131558831;
    public static final int intensivetraini = 2131558832;
    /**
     * Also a blank final, set to 2131558833 in the static block. intensivetraini above holds
     * 2131558832 and iontraining_exi below holds 2131558835, so this value keeps the rising order
     * and leaves only 2131558834 unused. Java requires a blank static final to be assigned exactly
     * once by the end of static initialization, so the class would not compile if its assignment
     * were removed from the static block or duplicated.
     */
    public static final int intervaltrainin;
    public static final int iontraining_exi = 2131558835;
    public static final int irst_backcrosss = 2131558837;
    public static final int istactionwristm = 2131558838;
    public static final int keanaxl = 2131558842;
    public static final int key_seatcarriag = 2131558844;
    public static final int l_rollermemberp = 2131558846;
    public static final int la = 2131558848;
    public static final int last_allenwrenc = 2131558850;
    public static final int last_squatrac = 2131558851;
    public static final int lat = 2131558853;
    public static final int lat_practicewit = 2131558854;
    public static final int lathighro = 2131558856;
    public static final int lathighrow_whol = 2131558858;
    public static final int latolympicbench = 2131558860;
    public static final int ldweightonleftf = 2131558863;
    public static final int leftfistbacktoh = 2131558865;
    public static final int legcurlmachin = 2131558866;
    public static final int legextension = 2131558868;
    public static final int legextensionmac = 2131558869;
    public static final int legpress = 2131558870;
    public static final int legpressmachin = 2131558871;
    /**
     * legpress, legpressmachin and legpressmachine hold the consecutive values 2131558870,
     * 2131558871 and 2131558872. Each name is a separate field, and code that picks one gets only
     * that number.
     */
    public static final int legpressmachine = 2131558872;
    public static final int linedeclinebenc = 2131558877;
    public static final int lingequipment_n = 2131558880;
    public static final int lite_quadricep = 2131558883;
    public static final int lite_treadmills = 2131558886;
    public static final int logowheel_bas = 2131558889;
    public static final int lympicweighttre = 2131558894;
    public static final int machine_relativ = 2131558895;
    public static final int main_bodyform = 2131558897;
    public static final int mandhandtechniq = 2131558898;
    public static final int mentalexercise_ = 2131558901;
    public static final int moraltriangle_f = 2131558905;
    public static final int multihipmachin = 2131558907;
    public static final int multihipmachine = 2131558908;
    public static final int naerobictrainin = 2131558910;
    public static final int nctionallift_no = 2131558914;
    public static final int nctionallift_up = 2131558915;
    public static final int ndjointbackward = 2131558917;
    public static final int ndurancetrainin = 2131558918;
    public static final int ner_standingtri = 2131558920;
    public static final int newest_butterfl = 2131558921;
    public static final int next_freeweight = 2131558922;
    public static final int next_hotball = 2131558923;
    public static final int nghipultihipmac = 2131558924;
    public static final int nglepostureexer = 2131558925;
    public static final int nter_bodytechni = 2131558932;
    public static final int nter_overheadtr = 2131558933;
    public static final int ntingslightlyin = 2131558934;
    public static final int ntrationbarbell = 2131558935;
    public static final int oft_seatedchest = 2131558941;
    public static final int oft_tibialisant = 2131558942;
    public static final int ogicaltraining_ = 2131558943;
    public static final int ointingslightly = 2131558944;
    public static final int old_fixedmethod = 2131558946;
    public static final int old_legextensio = 2131558947;
    public static final int old_pushforwar = 2131558948;
    public static final int old_toesoutwar = 2131558949;
    public static final int olympicweighttr = 2131558953;
    public static final int om_gastrocnemiu = 2131558955;
    public static final int omersault_forwo = 2131558956;
    public static final int on_thoracicbrea = 2131558959;
    public static final int onearmdumbbellr = 2131558960;
    public static final int origin_toesongr = 2131558963;
    public static final int ose_bicepsfemor = 2131558965;
    public static final int otanklejointfle = 2131558966;
    public static final int otarytorsomachi = 2131558967;
    public static final int overheadtrice = 2131558971;
    public static final int own_rollermembe = 2131558973;
    public static final int p_legcurlmachin = 2131558976;
    public static final int p_seatedcalfrai = 2131558977;
    public static final int pecmachin = 2131558983;
    public static final int per_semitendino = 2131558988;
    public static final int picweighttree_a = 2131558990;
    public static final int pozi_enter = 2131558995;
    public static final int preachercurl = 2131558997;
    public static final int preachercurls = 2131558998;
    /**
     * Here the values cross from the 21315589xx range to 21315590xx. preachercurls holds
     * 2131558998 and this field holds 2131559003, so the four numbers 2131558999 to 2131559002
     * have no field.
     */
    public static final int pronatorteres_m = 2131559003;
    public static final int prosmithmachin = 2131559004;
    public static final int pulldown = 2131559005;
    public static final int pullups = 2131559006;
    public static final int pushdown = 2131559007;
    public static final int pushforwar = 2131559008;
    public static final int pushoff = 2131559009;
    public static final int pushoff_ve = 2131559010;
    public static final int pushou = 2131559011;
    public static final int pushout = 2131559012;
    public static final int quadricep = 2131559015;
    public static final int quadricepsfemor = 2131559016;
    public static final int rbackhyperexten = 2131559018;
    public static final int re_takeoffonrig = 2131559022;
    public static final int reachercurlbenc = 2131559023;
    public static final int recumbentcycl = 2131559025;
    public static final int recumbentcycle = 2131559026;
    public static final int reed_bodytechni = 2131559027;
    public static final int reffer_squat = 2131559029;
    public static final int rehandexercise_ = 2131559030;
    public static final int relative_platea = 2131559031;
    public static final int rent_displayste = 2131559034;
    public static final int reversedirectio = 2131559036;
    public static final int rge_singletierd = 2131559038;
    public static final int rhomboid = 2131559039;
    public static final int rhomboids = 2131559040;
    public static final int ribbedinser = 2131559041;
    public static final int riceppressdownm = 2131559044;
    public static final int rizontaldumbbel = 2131559045;
    public static final int rmemberpivot_de = 2131559047;
    public static final int romanchair = 2131559050;
    public static final int romanchairbackh = 2131559051;
    public static final int rosmithmachine_ = 2131559052;
    public static final int rotarytorsomach = 2131559053;
    public static final int rthighabductorm = 2131559061;
    public static final int rthighadductorm = 2131559062;
    public static final int rticalkneeraise = 2131559063;
    public static final int runnerassembl = 2131559066;
    public static final int sartoriu = 2131559075;
    /**
     * search_menu_title holds 2131559076, one above sartoriu at 2131559075. Like app_name, it is
     * numbered in line with the fields around it rather than grouped with the abc_ run at the top
     * of the list.
     */
    public static final int search_menu_title = 2131559076;
    public static final int seatcarriage = 2131559078;
    public static final int seatedcalfmachi = 2131559080;
    public static final int seatedchestpre = 2131559082;
    public static final int seatedlegcur_do = 2131559085;
    public static final int seatedrowmachin = 2131559086;
    public static final int shheadpressinst = 2131559092;
    public static final int shuttersnapf = 2131559095;
    public static final int sicsmovement_ol = 2131559097;
    public static final int sicstheory_norm = 2131559098;
    public static final int singlemovement = 2131559099;
    public static final int sitbackonhips_u = 2131559102;
    public static final int soleus = 2131559105;
    public static final int sovermachin = 2131559106;
    public static final int sovermachine = 2131559107;
    public static final int spointingslight = 2131559109;
    public static final int squa = 2131559110;
    public static final int squat_key = 2131559112;
    public static final int squatrack = 2131559114;
    public static final int ssstep_defaulte = 2131559115;
    /**
     * status_bar_notification_info_overflow holds 2131559125, ten above ssstep_defaulte at
     * 2131559115. That leaves nine unused numbers, 2131559116 through 2131559124, between the two.
     */
    public static final int status_bar_notification_info_overflow = 2131559125;
    public static final int step_close = 2131559127;
    public static final int step_make = 2131559128;
    public static final int step_paren = 2131559131;
    public static final int stepper = 2131559133;
    public static final int straightenright = 2131559134;
    public static final int strengthtrainin = 2131559135;
    public static final int stretchcorne = 2131559136;
    public static final int stretchcorner_u = 2131559137;
    public static final int stretchzon = 2131559138;
    /**
     * stretchcorne through stretchzone_lev, and on to t_dualcablecolu, run without a break from
     * 2131559136 to 2131559143. That is eight consecutive numbers before the next gap, which skips
     * from 2131559143 to 2131559147.
     */
    public static final int stretchzone_lev = 2131559139;
    public static final int sub_dragcurl = 2131559140;
    public static final int t_combinationex = 2131559141;
    public static final int t_declineolympi = 2131559142;
    public static final int t_dualcablecolu = 2131559143;
    public static final int tainingblock_fl = 2131559147;
    public static final int tandwithfeetapa = 2131559150;
    public static final int tarytorsomachin = 2131559151;
    public static final int te_standardweig = 2131559153;
    public static final int terbalancedsmit = 2131559157;
    public static final int ternatingtraini = 2131559158;
    public static final int thighadductorma = 2131559161;
    public static final int thoracicbreathi = 2131559162;
    public static final int ticalkneeraise_ = 2131559164;
    public static final int tinclinedecline = 2131559166;
    public static final int tingslightlyinw = 2131559167;
    public static final int toesgraspthegro = 2131559168;
    public static final int toesonground = 2131559169;
    public static final int toesonground_i = 2131559170;
    public static final int toesoutwar = 2131559171;
    public static final int top_abdominal = 2131559172;
    public static final int top_armcurl = 2131559173;
    public static final int top_declineolym = 2131559174;
    public static final int trainingfundame = 2131559179;
    public static final int transferweighto = 2131559181;
    public static final int treadmill = 2131559183;
    public static final int treadmills = 2131559184;
    /**
     * treadmill, treadmills and treadmills_sof hold 2131559183, 2131559184 and 2131559186. The
     * first two are adjacent, while 2131559185 has no field. As with the other near-duplicate
     * spellings, each name returns only its own number.
     */
    public static final int treadmills_sof = 2131559186;
    public static final int triceps = 2131559189;
    /**
     * Largest jump in the list: triceps holds 2131559189 and this field holds 2131559312, which
     * are 123 apart. No field here uses the 122 numbers between them. From this point to the end
     * of the list, the values go back to steps of one to five.
     */
    public static final int tumforearminwar = 2131559312;
    public static final int turheelinward = 2131559313;
    public static final int typicalfauit_ac = 2131559315;
    public static final int ubberboot_forwo = 2131559316;
    public static final int uctormachin_ori = 2131559317;
    public static final int unkleaningbackw = 2131559318;
    public static final int unksocketsetscr = 2131559319;
    public static final int unterbalancedsm = 2131559320;
    public static final int up_quadricep = 2131559321;
    public static final int up_recumbentcyc = 2131559322;
    /**
     * up_quadricep, up_recumbentcyc and up_sartorius hold 2131559321 to 2131559323. With the four
     * fields just above, they continue an unbroken run that starts at tumforearminwar's 2131559312
     * and ends at 2131559323.
     */
    public static final int up_sartorius = 2131559323;
    public static final int utilitybench = 2131559328;
    public static final int ver_barbel = 2131559331;
    public static final int ver_recumbentcy = 2131559333;
    public static final int verticalkneerai = 2131559335;
    public static final int verticallegpres = 2131559336;
    public static final int w_bendelbowssli = 2131559337;
    public static final int w_legcurlmachin = 2131559338;
    public static final int waisthig = 2131559340;
    public static final int warmupexercise = 2131559341;
    public static final int whole_deltoid = 2131559345;
    public static final int withfeetapart_l = 2131559348;
    public static final int xedkicking_comm = 2131559351;
    public static final int xit_snapwristan = 2131559352;
    public static final int y_triceppressdo = 2131559354;
    public static final int yoga_make = 2131559357;
    /**
     * Last and highest value, 2131559358. The range 2131558401 to 2131559358 spans 958 numbers,
     * and 449 fields use them. A field added after this one with a smaller number would break the
     * strictly rising order that the rest of the list keeps.
     */
    public static final int ytorsomachine_o = 2131559358;

    // Assigned at class initialization, so these two are not compile-time constants
    static {
        // Runs once, during class initialization. The 447 fields with values in their declarations
        // are constant variables, set before this block runs, so they never read as 0. flat_trice
        // holds the int default of 0 until this statement executes, so only a read made while the
        // class is still initializing could see 0.
        flat_trice = 2131558734;
        // The two assignments could run in either order, because neither reads the other field.
        // Each blank final must still receive exactly one assignment here, so moving this
        // statement out of the static block or repeating it would stop the class from compiling.
        intervaltrainin = 2131558833;
    }
}
