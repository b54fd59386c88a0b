/*
 * Handles clicks for the manual marking screen, choosing its work by an action code fixed at
 * construction. Code 0 switches to the second option layout and stops speech. Code 1 switches back
 * and reads the four result fields aloud. Code 2 parses the marking typed into the input field,
 * and any other code acts as a back press. Parsing strips whitespace and then runs separate
 * first-match chains of substring tests, each filling one of the four result fields through
 * describeMarking. Later chains for class, division and group overwrite fields set earlier, and
 * the result is spoken only when some field is non-empty.
 */
package ui.click;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.ixsalia.atexpert.ManualIpActivity;

public final class ManualIpClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0, 1 and 2 have their own cases, and every other value takes
     * the back-press default.
     */
    public final int action;

    /**
     * The screen whose views this listener reads and writes; every branch dereferences it,
     * including the default.
     */
    public final ManualIpActivity activity;

    public ManualIpClickListener(ManualIpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // This shows the second option layout and silences any speech still running.
                activity.firstOptionLayout.setVisibility(View.GONE);
                activity.secondOptionLayout.setVisibility(View.VISIBLE);
                // The null check lets this branch run before the speech engine field has been set.
                if (activity.textToSpeech != null) {
                    activity.textToSpeech.stop();
                }
                break;
            }
            case 1: {
                // Restores the first option layout before reading aloud, the reverse of action 0.
                activity.firstOptionLayout.setVisibility(View.VISIBLE);
                activity.secondOptionLayout.setVisibility(View.GONE);
                // Each field is read as it is currently shown, empty ones included, and the fields
                // are joined with four-space gaps, so an empty field leaves an eight-space gap
                // between its neighbours.
                String toSpeak = activity.firstText.getText().toString() + "    " + activity.secondText.getText().toString() + "    " + activity.thirdText.getText().toString() + "    " + activity.fourthText.getText().toString() + "    ";
                // QUEUE_ADD places this after any utterance already queued. Params and utterance
                // id are both null here, while the parse branch passes speechParams.
                activity.textToSpeech.speak(
                    toSpeak,
                    TextToSpeech.QUEUE_ADD,
                    null,
                    null
                );
                break;
            }
            case 2: {
                // The emptiness test looks at the raw text, so input of only spaces passes it.
                // Once whitespace is stripped, every chain below misses, and the all-empty check
                // at the end then shows the error and "Can't Read the marking".
                if (activity.inputLayout.getEditText().getText().toString().isEmpty()) {
                    // Only the error is set here, so the result panel and fields from an earlier
                    // parse stay as they were.
                    activity.inputLayout.setError("Please enter Valid Marking!, Ex\n -II 2G Ex db IIC T4 Gb\n -Class I Division 1 GroupA T4\n -Class I Zone 1 Ex db IIC T4 Gb");
                } else {
                    // Clearing the error first lets a valid entry remove the message left by an
                    // earlier failed one.
                    activity.inputLayout.setError(null);
                    // The result panel and first option layout are shown before parsing, so even
                    // an unreadable entry displays its fields.
                    activity.resultPanel.setVisibility(View.VISIBLE);
                    activity.firstOptionLayout.setVisibility(View.VISIBLE);
                    activity.secondOptionLayout.setVisibility(View.GONE);
                    String text = activity.inputLayout.getEditText().getText().toString();
                    // Removing every whitespace run lets tests match across spaces: "II 2G Ex db
                    // IIC T4 Gb" becomes "II2GExdbIICT4Gb". Some tests below compare this text as
                    // typed and others compare its lower-cased copy, so letter case decides some
                    // matches.
                    String sanitizedText = text.replaceAll("\\s+", "");
                    // Stays empty unless a class test matches. The division tests still prepend
                    // it, so a division with no class makes firstText begin with " , ".
                    String categoryPrefix = "";
                    if (sanitizedText.contains("1G") | sanitizedText.contains("1g") | sanitizedText.contains("lG") | sanitizedText.contains("IG") | sanitizedText.contains("iG") | sanitizedText.contains("Ga") | sanitizedText.contains("zone0") | sanitizedText.contains("ne0") | sanitizedText.contains("neo")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("1G"));
                    } else if (sanitizedText.contains("2G") | sanitizedText.contains("2g") | sanitizedText.contains("zG") | sanitizedText.contains("ZG") | sanitizedText.contains("Gb") | sanitizedText.contains("zone1") | sanitizedText.contains("ne1") | sanitizedText.contains("nel") | sanitizedText.contains("neI")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("2G"));
                    } else if (sanitizedText.contains("1D") | sanitizedText.contains("1d") | sanitizedText.contains("lD") | sanitizedText.contains("ID") | sanitizedText.contains("Da") | sanitizedText.contains("zone20") | sanitizedText.contains("ne20") | sanitizedText.contains("ne2o")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("1D"));
                    } else if (sanitizedText.contains("2D") | sanitizedText.contains("2d") | sanitizedText.contains("zD") | sanitizedText.contains("ZD") | sanitizedText.contains("Db") | sanitizedText.contains("zone21") | sanitizedText.contains("ne21") | sanitizedText.contains("ne2l") | sanitizedText.contains("ne2I")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("2D"));
                    } else if (sanitizedText.contains("3D") | sanitizedText.contains("3d") | sanitizedText.contains("Dc") | sanitizedText.contains("DC") | sanitizedText.contains("zone22") | sanitizedText.contains("ne22") | sanitizedText.contains("ne2z")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("3D"));
                    } else if (sanitizedText.contains("3G") | sanitizedText.contains("3g") | sanitizedText.contains("Gc") | sanitizedText.contains("GC") | sanitizedText.toLowerCase().contains("zone2") | sanitizedText.contains("ne2") | sanitizedText.contains("nez")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("3G"));
                    } else if (sanitizedText.contains("M1") | sanitizedText.contains("Ma") | sanitizedText.contains("MI") | sanitizedText.contains("Ml") | sanitizedText.contains("m1") | sanitizedText.contains("mI") | sanitizedText.contains("ml")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("M1"));
                    } else if (sanitizedText.contains("M2") | sanitizedText.contains("Mb") | sanitizedText.contains("Mz") | sanitizedText.contains("MZ") | sanitizedText.contains("m2") | sanitizedText.contains("mz") | sanitizedText.contains("mZ") | sanitizedText.contains("classiii") | sanitizedText.contains("classlll") | sanitizedText.contains("class111")) {
                        activity.firstText.setText(ManualIpActivity.describeMarking("M2"));
                    } else {
                        // Clearing matters because the all-empty check at the end reads this
                        // field, and text left from an earlier parse would hide a failed read.
                        activity.firstText.setText("");
                    }
                    // Protection type chain for secondText, again first match wins. The "exd"
                    // style tests use the lower-cased text, while "da", "db" and "dc" compare case
                    // as typed. "II2GExdbIICT4Gb" lowers to a text containing "exd", giving Ex d.
                    if (sanitizedText.toLowerCase().contains("exd") | sanitizedText.toLowerCase().contains("xd") | sanitizedText.contains("da") | sanitizedText.contains("db") | sanitizedText.contains("dc")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex d"));
                    } else if (sanitizedText.toLowerCase().contains("exe") | sanitizedText.toLowerCase().contains("xe") | sanitizedText.contains("eb")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex e"));
                    } else if (sanitizedText.toLowerCase().contains("exna") | sanitizedText.toLowerCase().contains("xna") | sanitizedText.contains("nA")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex nA"));
                    } else if (sanitizedText.toLowerCase().contains("exi") | sanitizedText.toLowerCase().contains("xi") | sanitizedText.toLowerCase().contains("exl") | sanitizedText.toLowerCase().contains("ex1") | sanitizedText.contains("ia") | sanitizedText.contains("ib") | sanitizedText.contains("ic") | sanitizedText.contains("1b") | sanitizedText.contains("1a")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex i"));
                    } else if (sanitizedText.toLowerCase().contains("exp") | sanitizedText.toLowerCase().contains("xp") | sanitizedText.toLowerCase().contains("py") | sanitizedText.toLowerCase().contains("pz")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex p"));
                    } else if (sanitizedText.toLowerCase().contains("exm") | sanitizedText.toLowerCase().contains("xm")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex m"));
                    } else if (sanitizedText.toLowerCase().contains("exo") | sanitizedText.toLowerCase().contains("xo") | sanitizedText.toLowerCase().contains("x0") | sanitizedText.contains("ob") | sanitizedText.contains("oc")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex o"));
                    } else if (sanitizedText.toLowerCase().contains("exq") | sanitizedText.toLowerCase().contains("xq") | sanitizedText.toLowerCase().contains("x9") | sanitizedText.contains("qb")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex q"));
                    } else if (sanitizedText.toLowerCase().contains("exnc") | sanitizedText.contains("nC")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex nC"));
                    } else if (sanitizedText.toLowerCase().contains("exnr") | sanitizedText.toLowerCase().contains("xnr") | sanitizedText.toLowerCase().contains("xnp") | sanitizedText.contains("nR")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex nR"));
                    } else if (sanitizedText.toLowerCase().contains("ext") | sanitizedText.toLowerCase().contains("xt") | sanitizedText.contains("tb") | sanitizedText.contains("ta") | sanitizedText.contains("tc")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Ex t"));
                    } else if (sanitizedText.toLowerCase().contains("ops") | sanitizedText.toLowerCase().contains("0ps") | sanitizedText.contains("shb") | sanitizedText.contains("sha") | sanitizedText.contains("shc")) {
                        activity.secondText.setText(ManualIpActivity.describeMarking("Op s"));
                    } else {
                        // Cleared for the same reason as firstText, so the all-empty check sees a
                        // miss.
                        activity.secondText.setText("");
                    }
                    // Temperature class chain for thirdText. Lettered subclasses are tested before
                    // their plain class (T2A to T2C before T2, T3A to T3C before T3, T4A before
                    // T4), because each plain test is contained in them. For "II2GExdbIICT4Gb",
                    // the first test that holds is "t4", giving T4.
                    if (sanitizedText.contains("T1") | sanitizedText.contains("t1") | sanitizedText.contains("TI") | sanitizedText.contains("Tl")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T1"));
                    } else if (sanitizedText.contains("T2A") | sanitizedText.toLowerCase().contains("t2a") | sanitizedText.contains("TzA") | sanitizedText.contains("TZA")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T2A"));
                    } else if (sanitizedText.toLowerCase().contains("t2b") | sanitizedText.contains("TzB") | sanitizedText.contains("TZB") | sanitizedText.contains("T28") | sanitizedText.contains("Tz8") | sanitizedText.contains("TZ8")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T2B"));
                    } else if (sanitizedText.toLowerCase().contains("t2c") | sanitizedText.contains("TzC") | sanitizedText.contains("TZC") | sanitizedText.contains("T2c")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T2C"));
                    } else if (sanitizedText.toLowerCase().contains("t2") | sanitizedText.contains("Tz") | sanitizedText.contains("TZ")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T2"));
                    } else if (sanitizedText.toLowerCase().contains("t3a")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T3A"));
                    } else if (sanitizedText.toLowerCase().contains("t3b") | sanitizedText.contains("T38")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T3B"));
                    } else if (sanitizedText.toLowerCase().contains("t3c") | sanitizedText.contains("T3c")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T3C"));
                    } else if (sanitizedText.toLowerCase().contains("t3")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T3"));
                    } else if (sanitizedText.toLowerCase().contains("t6")) {
                        // Reached when "t6" holds and no T1 to T3 test did. T4 and T5 are tested
                        // later, so T6 wins over them.
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T6"));
                    } else if (sanitizedText.toLowerCase().contains("t4a")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T4A"));
                    } else if (sanitizedText.toLowerCase().contains("t4")) {
                        // Plain T4 is reached only after the "t4a" test failed, and T5 is tested
                        // after it.
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T4"));
                    } else if (sanitizedText.toLowerCase().contains("t5")) {
                        activity.thirdText.setText(ManualIpActivity.describeMarking("T5"));
                    } else {
                        // Cleared so the all-empty check at the end sees a miss.
                        activity.thirdText.setText("");
                    }
                    // Group chain for fourthText, all on the lower-cased text. The III forms come
                    // before the II forms because "iia", "iib" and "iic" are contained in "iiia",
                    // "iiib" and "iiic", and IIB+H2 comes before IIB for the same reason. Digit 1
                    // and letter l take the place of i. For "II2GExdbIICT4Gb", the lower-cased
                    // text contains "iic", giving IIC.
                    if (sanitizedText.toLowerCase().contains("iiia") | sanitizedText.toLowerCase().contains("111a") | sanitizedText.toLowerCase().contains("1i1a") | sanitizedText.toLowerCase().contains("i11a") | sanitizedText.toLowerCase().contains("llla") | sanitizedText.toLowerCase().contains("il1a") | sanitizedText.toLowerCase().contains("1lia") | sanitizedText.toLowerCase().contains("ll1a")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("IIIA"));
                    } else if (sanitizedText.toLowerCase().contains("iiib") | sanitizedText.toLowerCase().contains("111b") | sanitizedText.toLowerCase().contains("1iib") | sanitizedText.toLowerCase().contains("i11b") | sanitizedText.toLowerCase().contains("lllb") | sanitizedText.toLowerCase().contains("illb") | sanitizedText.toLowerCase().contains("1ilb") | sanitizedText.toLowerCase().contains("il1b")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("IIIB"));
                    } else if (sanitizedText.toLowerCase().contains("iiic") | sanitizedText.toLowerCase().contains("111c") | sanitizedText.toLowerCase().contains("1iic") | sanitizedText.toLowerCase().contains("i11c") | sanitizedText.toLowerCase().contains("lllc") | sanitizedText.toLowerCase().contains("illc") | sanitizedText.toLowerCase().contains("11lc") | sanitizedText.toLowerCase().contains("1l1c")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("IIIC"));
                    } else if (sanitizedText.toLowerCase().contains("iia") | sanitizedText.toLowerCase().contains("ila") | sanitizedText.toLowerCase().contains("i1a") | sanitizedText.toLowerCase().contains("lla") | sanitizedText.toLowerCase().contains("lia") | sanitizedText.toLowerCase().contains("l1a") | sanitizedText.toLowerCase().contains("11a") | sanitizedText.toLowerCase().contains("1ia") | sanitizedText.toLowerCase().contains("1la")) {
                        // IIA is tested before IIB+H2 and IIB, so a text holding both "iia" and
                        // "iib" reports IIA.
                        activity.fourthText.setText(ManualIpActivity.describeMarking("IIA"));
                    } else if (sanitizedText.toLowerCase().contains("iib+h2") | sanitizedText.toLowerCase().contains("11b+h2") | sanitizedText.toLowerCase().contains("1ib+h2") | sanitizedText.toLowerCase().contains("i1b+h2") | sanitizedText.toLowerCase().contains("llb+h2") | sanitizedText.toLowerCase().contains("ilb+h2") | sanitizedText.toLowerCase().contains("1lb+h2") | sanitizedText.toLowerCase().contains("l1b+h2")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("IIB+H2"));
                    } else if (sanitizedText.toLowerCase().contains("iib") | sanitizedText.toLowerCase().contains("ilb") | sanitizedText.toLowerCase().contains("i1b") | sanitizedText.toLowerCase().contains("llb") | sanitizedText.toLowerCase().contains("lib") | sanitizedText.toLowerCase().contains("l1b") | sanitizedText.toLowerCase().contains("11b") | sanitizedText.toLowerCase().contains("1ib") | sanitizedText.toLowerCase().contains("1lb")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("IIB"));
                    } else if (sanitizedText.toLowerCase().contains("iic") | sanitizedText.toLowerCase().contains("ilc") | sanitizedText.toLowerCase().contains("i1c") | sanitizedText.toLowerCase().contains("llc") | sanitizedText.toLowerCase().contains("lic") | sanitizedText.toLowerCase().contains("l1c") | sanitizedText.toLowerCase().contains("11c") | sanitizedText.toLowerCase().contains("1ic") | sanitizedText.toLowerCase().contains("1lc")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("IIC"));
                    } else {
                        // Cleared so that a later group match or the all-empty check sees the true
                        // state.
                        activity.fourthText.setText("");
                    }
                    // A class match overwrites firstText, replacing any group or zone found above.
                    // "classiii" must stay ahead of "classii", and "classii" ahead of "classi",
                    // since each contains the next. Any other text containing "class" falls into
                    // class I. In "ClassIDivision1GroupAT4", the zone chain first matches "1G"
                    // from "1GroupA", and that result is replaced here by class I.
                    if (sanitizedText.toLowerCase().contains("classiii") | sanitizedText.toLowerCase().contains("classill") | sanitizedText.toLowerCase().contains("classlll") | sanitizedText.toLowerCase().contains("class111")) {
                        categoryPrefix = ManualIpActivity.describeMarking("class III");
                        activity.firstText.setText(categoryPrefix.concat(" , "));
                    } else if (sanitizedText.toLowerCase().contains("classii") | sanitizedText.toLowerCase().contains("class11") | sanitizedText.toLowerCase().contains("classll") | sanitizedText.toLowerCase().contains("classi1") | sanitizedText.toLowerCase().contains("classil") | sanitizedText.toLowerCase().contains("class1i") | sanitizedText.toLowerCase().contains("class1l") | sanitizedText.toLowerCase().contains("classli") | sanitizedText.toLowerCase().contains("classl1")) {
                        categoryPrefix = ManualIpActivity.describeMarking("class II");
                        activity.firstText.setText(categoryPrefix.concat(" , "));
                    } else if (sanitizedText.toLowerCase().contains("classi") | sanitizedText.toLowerCase().contains("class1") | sanitizedText.toLowerCase().contains("classl") | sanitizedText.toLowerCase().contains("class|") | sanitizedText.toLowerCase().contains("class")) {
                        categoryPrefix = ManualIpActivity.describeMarking("class I");
                        activity.firstText.setText(categoryPrefix.concat(" , "));
                    }
                    if (sanitizedText.toLowerCase().contains("division1") | sanitizedText.toLowerCase().contains("on1") | sanitizedText.toLowerCase().contains("0n1")) {
                        String categoryDescription = ManualIpActivity.describeMarking("Division 1");
                        activity.firstText.setText(categoryPrefix + " , " + categoryDescription);
                    } else if (sanitizedText.toLowerCase().contains("division2") | sanitizedText.toLowerCase().contains("on2") | sanitizedText.toLowerCase().contains("0n2") | sanitizedText.toLowerCase().contains("onz")) {
                        String categoryDescription = ManualIpActivity.describeMarking("Division 2");
                        activity.firstText.setText(categoryPrefix + " , " + categoryDescription);
                    }
                    // Group letters overwrite fourthText after the group chain above, and the
                    // plural "groups" forms also match. In "ClassIDivision1GroupAT4", the earlier
                    // group chain finds nothing, and "groupa" gives Group A.
                    if (sanitizedText.toLowerCase().contains("groupa") | sanitizedText.toLowerCase().contains("groupsa")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("Group A"));
                    } else if (sanitizedText.toLowerCase().contains("groupb") | sanitizedText.toLowerCase().contains("groupsb")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("Group B"));
                    } else if (sanitizedText.toLowerCase().contains("groupc") | sanitizedText.toLowerCase().contains("groupsc")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("Group C"));
                    } else if (sanitizedText.toLowerCase().contains("groupd") | sanitizedText.toLowerCase().contains("groupsd")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("Group D"));
                    } else if (sanitizedText.toLowerCase().contains("groupe") | sanitizedText.toLowerCase().contains("groupse")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("Group E"));
                    } else if (sanitizedText.toLowerCase().contains("groupf") | sanitizedText.toLowerCase().contains("groupsf")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("Group F"));
                    } else if (sanitizedText.toLowerCase().contains("groupg") | sanitizedText.toLowerCase().contains("groupsg")) {
                        activity.fourthText.setText(ManualIpActivity.describeMarking("Group G"));
                    }
                    // The entry is rejected only when every chain left its field empty, so a
                    // class, division or group match on its own is enough to pass. & evaluates
                    // each test but gives the same result as &&.
                    if (activity.firstText.getText().toString().isEmpty() & activity.secondText.getText().toString().isEmpty() & activity.thirdText.getText().toString().isEmpty() & activity.fourthText.getText().toString().isEmpty()) {
                        activity.inputLayout.setError("Please enter Valid Marking!, Ex\n -II 2G Ex db IIC T4 Gb\n -Class I Division 1 GroupA T4\n -Class I Zone 1 Ex db IIC T4 Gb");
                        // The failure text is set after the check and only on this path, so it is
                        // shown but never spoken.
                        activity.firstText.setText("Can't Read the marking");
                    } else {
                        // QUEUE_ADD queues this result behind any speech still playing. The
                        // fields are joined with three-space gaps, and speechParams from the init
                        // listener is passed as params.
                        activity.textToSpeech.speak(activity.firstText.getText().toString() + "   " + activity.secondText.getText().toString() + "   " + activity.thirdText.getText().toString() + "   " + activity.fourthText.getText().toString() + "   ", TextToSpeech.QUEUE_ADD, activity.speechParams, null);
                    }
                }
                break;
            }
            default: {
                // Any action other than 0, 1 and 2 runs the activity's back handling.
                activity.onBackPressed();
                break;
            }
        }
    }
}
