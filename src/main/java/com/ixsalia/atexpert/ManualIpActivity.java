/*
 * Screen that binds an input field, two option rows, an option button, a result panel with four
 * text views and a back arrow, then gives each clickable view a ManualIpClickListener with its own
 * index from 0 to 3. The result panel starts hidden. A TextToSpeech engine is created with a
 * TtsInitListener in onCreate and shut down in onDestroy. The static describeMarking turns one
 * marking code into an English description, or into a retry message when the code is not a key.
 */
package com.ixsalia.atexpert;

import ui.click.ManualIpClickListener;
import ui.click.TtsInitListener;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class ManualIpActivity extends AppCompatActivity {

    /**
     * These public fields are assigned in onCreate and stay null until then.
     */
    public TextInputLayout inputLayout;
    public LinearLayout firstOptionLayout , secondOptionLayout;
    public Button optionButton;

    public LinearLayout resultPanel;
    public TextView firstText, secondText, thirdText, fourthText;

    public TextToSpeech textToSpeech;
    public Bundle speechParams;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_manual_ip);

        inputLayout = findViewById(R.id.input);
        firstText= findViewById(R.id.first_text);
        secondText= findViewById(R.id.second_text);
        thirdText= findViewById(R.id.third_text);
        fourthText= findViewById(R.id.fourth_text);
        resultPanel=findViewById(R.id.result_panel);
        firstOptionLayout=findViewById(R.id.option_one_layout);
        secondOptionLayout=findViewById(R.id.option_two_layout);
        optionButton = findViewById(R.id.first_option_button);

        // GONE rather than INVISIBLE, so the hidden panel takes no space in the layout.
        resultPanel.setVisibility(View.GONE);

        // The engine binds to its service asynchronously and cannot speak until the init listener
        // has been called back.
        textToSpeech = new TextToSpeech ( this , new TtsInitListener( this , 0 ));

        // Indices 0 to 3 tell the shared listener class which of the four views was tapped.
        firstOptionLayout.setOnClickListener( new ManualIpClickListener(this, 0));
        secondOptionLayout.setOnClickListener( new ManualIpClickListener(this, 1));
        optionButton.setOnClickListener( new ManualIpClickListener( this, 2));
        findViewById(R.id.back_arrow).setOnClickListener( new ManualIpClickListener( this, 3));
    }

    @Override
    public final void onDestroy() {
        // Releases the engine's service binding, which would otherwise outlive this screen.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Matches the whole string exactly and case-sensitively, so spacing and letter case must agree
     * with a key: "Ex d" matches but "EX d" or "Ex d " falls to the default. Because matching is
     * exact, overlapping keys such as "IIB" and "IIB+H2", or "class I" and "class III", never
     * shadow each other, and the order of cases does not matter. A null argument throws
     * NullPointerException, as a string switch without a null case does.
     */
    public static String describeMarking(String data) {
        return switch (data) {
            // Combined gas-group code, looked up as one key rather than as IIB plus H2.
            case "IIB+H2" -> "the Equipment is designed to work in atmospheres containing Ethylene and hydrogen";

            // Dust (D) and gas (G) categories 1 to 3 run from an atmosphere that is always present
            // down to one present only for short periods.
            case "1D" -> "This Equipment is designed to be installed in Continually present Dust explosive atmosphere ";
            case "2D" -> "This Equipment is designed to be installed in Dust explosive atmosphere That is likely to occure in normal operation";
            case "3D" ->
                    "This Equipment is designed to be installed in Dust explosive atmosphere That is not likely to occure in normal operation but may occur for short periods ";

            case "1G" -> "This Equipment is designed to be installed in Continually present Gas explosive atmosphere ";
            case "2G" -> "This Equipment is designed to be installed in Gas explosive atmosphere That is likely to occure in normal operation";
            case "3G" ->
                    "This Equipment is designed to be installed in Gas explosive atmosphere That is not likely to occure in normal operation but may occur for short periods ";

            // Mining groups; M1 is described with a very high and M2 with a high level of
            // protection.
            case "M1" -> "This Equipment is designed to be installed in Underground Coal Mines susceptible to firedamp with a very high level of protection for mines in mining atmosphere (containing duts and methane)";
            case "M2" -> "This Equipment is designed to be installed in Underground Coal Mines susceptible to firedamp with a high level of protection for mines in mining atmosphere (containing duts and methane)";

            // Temperature classes: a higher number gives a lower maximum surface temperature, from
            // 450 C for T1 down to 85 C for T6.
            case "T1" -> "the Equipment has a Maximum Surface Temperature of 450 C";
            case "T2" -> "the Equipment has a Maximum Surface Temperature of 300 C";
            case "T3" -> "the Equipment has a Maximum Surface Temperature of 200 C";
            case "T4" -> "the Equipment has a Maximum Surface Temperature of 135 C";
            case "T5" -> "the Equipment has a Maximum Surface Temperature of 100 C";
            case "T6" -> "the Equipment has a Maximum Surface Temperature of 85 C";
            // Gas groups IIA, IIB and IIC are described by propane, ethylene and hydrogen
            // respectively.
            case "IIA" -> "the Equipment is designed to work in atmospheres containing propane or gases of an equivalent hazard";
            case "IIB" -> "the Equipment is designed to work in atmospheres containing ethylene or gases of an equivalent hazard";
            case "IIC" ->
                    "the Equipment is designed to work in atmospheres containing hydrogen or gases of an equivalent hazard (acetylene)";
            // Subclasses fall between their class and the next one, for example T2A at 280 C lies
            // between T2 at 300 C and T3 at 200 C. Only T4A is a key for T4, so "T4B" or "T4C"
            // returns the default.
            case "T2A" -> "the Equipment has a Maximum Surface Temperature of 280 C";
            case "T2B" -> "the Equipment has a Maximum Surface Temperature of 260 C";
            case "T2C" -> "the Equipment has a Maximum Surface Temperature of 230 C";

            case "T3A" -> "the Equipment has a Maximum Surface Temperature of 180 C";
            case "T3B" -> "the Equipment has a Maximum Surface Temperature of 165 C";
            case "T3C" -> "the Equipment has a Maximum Surface Temperature of 160 C";

            case "T4A" -> "the Equipment has a Maximum Surface Temperature of 120 C";
            // Protection type keys keep a space after "Ex", so "Exd" does not match.
            case "Ex d" ->
                    "the Equipment is protected with flame proof enclosure that contain the explosion ,quensh the flame and prevents transmission of the explosion outside it";
            case "Ex e" ->
                    "the Equipment has an increased safety protection that prevents high temperature and spark in the Equipment";
            case "Ex i" ->
                    "the Equipment has an Intrinsic safety protection that limit the energy of spark and surface temperature";
            case "Ex m" ->
                    "the Equipment is protected by encapsulation of incendive parts to keep the flammable Gas / Dust out";
            case "Ex o" ->
                    "the Equipment is protected by immeresioning of its parts in oil to isolate from explosive Gas atmosphere";
            case "Ex p" ->
                    "the Equipment is protected by purging and pressurizing the enclosure to prevent the arising of ignition";
            case "Ex q" ->
                    "the Equipment is protected by Sand / Quartz Powder filling that prevents transmission of explosion outside (quench the flame)";

            case "Ex t" -> "the Equipment is protected from dust by rugged tight enclosure";

            // Dust groups IIIA to IIIC: fibres, non-conductive dust, conductive dust.
            case "IIIA" -> "the Equipment is designed to work in atmospheres containing flyings (fibres) (dust)";
            case "IIIB" ->
                    "the Equipment is designed to work in atmospheres containing combustible non-conductive dusts.";
            case "IIIC" ->
                    "the Equipment is designed to work in atmospheres containing combustible conductive dusts";

            case "Op s" ->
                    "the Equipment has optical radiation protection that make it iherently safe ,protected by shutdown";

            // Type n keys carry a second letter; a bare "Ex n" is not a key and returns the
            // default.
            case "Ex nA" ->
                    "the Equipment has an increased safety type 'n' protection that prevents arc , spark and hot surface in the Equipment";
            case "Ex nC" ->
                    "the Equipment has a protection of Type 'n' (Sealing and hermetically sealed) which keep the flammable gas out ";
            case "Ex nR" ->
                    "the Equipment has a protection of Type 'n' (Restricted Breathing) which keep the flammable gas out ";

            // Divisions, classes and lettered groups form a separate scheme; groups A to D are
            // described as gases and E to G as dusts.
            case "Division 1" ->
                    "This explosive atmosphere is continually present or likely to occure in normal operation ";
            case "Division 2" ->
                    "This explosive atmosphere is not likely to occure in normal operation but may occur for short periods";

            // Keys use lower-case "class" with upper-case Roman numerals, so "Class I" does not
            // match.
            case "class III" -> "the Equipment is designed to be installed in combustible Fibers and Flyings Atmosphere";
            case "class II" -> "the Equipment is designed to be installed in combustible Dusts Atmosphere";
            case "class I" -> "the Equipment is designed to be installed in combustible Gases Atmosphere";

            case "Group A" ->
                    "Equipment is designed to be installed in atmospheres containing acetylene or gases of an equivalent hazard";
            case "Group B" ->
                    "Equipment is designed to be installed in atmospheres containing hydrogen or gases of an equivalent hazard";
            case "Group C" ->
                    "Equipment is designed to be installed in atmospheres containing ethylene or gases of an equivalent hazard";
            case "Group D" ->
                    "Equipment is designed to be installed in atmospheres containing propane or gases of an equivalent hazard";
            case "Group E" ->
                    "Equipment is designed to be installed in atmospheres containing combustible metal dusts";
            case "Group F" ->
                    "Equipment is designed to be installed in atmospheres containing combustible carbonaceous dusts";
            case "Group G" ->
                    "Equipment is designed to be installed in atmospheres containing combustible dusts (not metal or carbonaceous Dust)";

            // Every other string returns this retry text, so every branch yields a non-null string
            // that can be displayed.
            default -> ( "failed to recognize The input marking , please try again");
        };
    }
}
