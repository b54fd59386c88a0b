/*
 * Walks the user through a fixed series of hazardous-area choices and builds a marking string from
 * them, one category at a time: scheme, hazard, zone, atmosphere, temperature and protection.
 * onCreate fills six horizontal lists and hides every result panel, and each list item reports
 * back through onItemSelected. onItemSelected matches the item's category tag and text against the
 * same literals used to build the lists, then stores derived codes in shared String fields.
 * Whenever the last of the six selected flags becomes 1, it joins those fields into resultText, so
 * scheme must be chosen before hazard, and hazard before zone and atmosphere.
 */
package com.ixsalia.atexpert;

import ui.click.NecCecClickListener;
import ui.click.NecCecCallback;

import ui.list.ItemSelectListener;
import ui.list.ItemListAdapter;
import ui.list.ListItem;
import ui.list.ItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;

/**
 * Acts as the selection sink for every list adapter and hands itself to the header and reset click
 * handlers. Its views and selection state are public fields, so any object given this activity can
 * read or change them.
 */
public class NecCecActivity extends AppCompatActivity implements  ItemSelectListener, ItemClickListener{
    /**
     * One horizontal RecyclerView per category; each is given its adapter once, in onCreate.
     */
    public RecyclerView schemeList, hazardList, zoneList, atmosphereList, typeList, protectionList;
    /**
     * Each category has a panel showing the chosen value and a chooser holding the list;
     * onItemSelected shows the panel and hides the chooser once a value is accepted.
     */
    public LinearLayout schemePanel, hazardPanel,zonePanel,protectionPanel,zoneOptionsPanel,typePanel,atmospherePanel;
    public RelativeLayout schemeChooser,hazardChooser,zoneChooser,protectionChooser,typeChooser ,atmosphereChooser;
    /**
     * Tapping a header goes to a NecCecClickListener whose index is set in onCreate; the value
     * views receive the chosen item's title text.
     */
    public TextView schemeHeader, hazardHeader,zoneHeader,atmosphereHeader,typeHeader,protectionHeader;
    public TextView schemeValue,hazardValue,zoneValue,atmosphereValue,typeValue,protectionValue;
    public TextView resultText;
    /**
     * Derived parts of the marking, filled by onItemSelected; standard comes from the launching
     * intent and picks the temperature list. All fields stay null until their own selection runs,
     * except protectionCode, which the Division scheme sets to an empty string.
     */
    public String gasClass,zone,protectionCode,gasGroup, temperatureClass,equipmentLevel,scheme,standard;
    /**
     * Selection flags that only ever hold 0 or 1; the result text is written only when all six
     * equal 1. Choosing the Division scheme sets protectionSelected to 1 without any protection
     * choice, and choosing the Zone scheme sets it back to 0.
     */
    public double schemeSelected=0, hazardSelected=0, zoneSelected=0,protectionSelected=0,atmosphereSelected=0,temperatureSelected=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the app-wide default night mode to off, so this screen and any later ones use the
        // light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_nec_cec);
        Intent intent=getIntent();
        // Only "cec" and "nec" get their own temperature lists; any other value uses the default
        // list. If the extra is absent, standard is null and the String switch further down throws
        // NullPointerException.
        standard=intent.getStringExtra("value");
            schemePanel=findViewById(R.id.schemePanel);
            schemeHeader=findViewById(R.id.SelectSchemeHeader);
            schemeValue=findViewById(R.id.scheme_value);
            schemeChooser=findViewById(R.id.scheme_chooser);
            schemeList=findViewById(R.id.scheme_list);

        hazardPanel=findViewById(R.id.hazardPanel);
        hazardHeader=findViewById(R.id.SelectHazardHeader);
        hazardValue=findViewById(R.id.hazard_value);
        hazardChooser=findViewById(R.id.hazard_chooser);
        hazardList=findViewById(R.id.hazard_list);

        typePanel=findViewById(R.id.typePanel);
        typeHeader=findViewById(R.id.SelectTypeHeader);
        typeValue=findViewById(R.id.type_value);
        typeChooser=findViewById(R.id.type_chooser);
        typeList=findViewById(R.id.type_list);


        atmospherePanel=findViewById(R.id.atmospherePanel);
        atmosphereHeader=findViewById(R.id.SelectAtmosphereHeader);
        atmosphereValue=findViewById(R.id.atmosphere_value);
        atmosphereChooser=findViewById(R.id.atmosphere_chooser);
        atmosphereList=findViewById(R.id.atmosphere_list);


        zonePanel=findViewById(R.id.zonePanel);
        zoneHeader=findViewById(R.id.SelectZoneHeader);
        zoneValue=findViewById(R.id.zone_value);
        zoneChooser=findViewById(R.id.zone_chooser);
        zoneList=findViewById(R.id.zone_list);
        zoneOptionsPanel=findViewById(R.id.zoneOptionPanel);

        protectionPanel=findViewById(R.id.protectionPanel);
        protectionHeader=findViewById(R.id.SelectProtectionHeader);
        protectionValue=findViewById(R.id.protection_value);
        protectionChooser=findViewById(R.id.protection_chooser);
        protectionList=findViewById(R.id.protection_list);

        resultText=findViewById(R.id.resultText);

        // Starts with every result panel hidden and every chooser shown, so nothing is selected on
        // entry.
        schemePanel.setVisibility(View.GONE);
        zonePanel.setVisibility(View.GONE);
        hazardPanel.setVisibility(View.GONE);
        atmospherePanel.setVisibility(View.GONE);
        typePanel.setVisibility(View.GONE);
        protectionPanel.setVisibility(View.GONE);

        schemeChooser.setVisibility(View.VISIBLE);
        zoneChooser.setVisibility(View.VISIBLE);
        hazardChooser.setVisibility(View.VISIBLE);
        atmosphereChooser.setVisibility(View.VISIBLE);
        typeChooser.setVisibility(View.VISIBLE);
        protectionChooser.setVisibility(View.VISIBLE);

        // Header indices 0 to 5 follow the order scheme, hazard, zone, atmosphere, type,
        // protection; the reset button further down uses index 6.
        schemeHeader.setOnClickListener(new NecCecClickListener(this,0));
        hazardHeader.setOnClickListener(new NecCecClickListener(this,1));
        zoneHeader.setOnClickListener(new NecCecClickListener(this,2));
        atmosphereHeader.setOnClickListener(new NecCecClickListener(this,3));
        typeHeader.setOnClickListener(new NecCecClickListener(this,4));
        protectionHeader.setOnClickListener(new NecCecClickListener(this,5));



        //scheme list
        schemeList.setHasFixedSize(true);
        // Every list scrolls sideways. setHasFixedSize only tells RecyclerView that item changes
        // won't resize the list itself.
        schemeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ArrayList<ListItem> schemeItems = new ArrayList<>();
        // These two titles are compared character for character, newline included, in
        // onItemSelected when the zone, gas group and protection are derived, so any edit here
        // must be made there too.
        schemeItems.add(new ListItem("Division Scheme\n[Class1 Division1 GroupA,B,C T1]","scheme"));
        schemeItems.add(new ListItem("Zone Scheme\n[Class1 Zone1 AEx ia IIC T1 Gb]","scheme"));
        // Every list except the temperature list gets callback and adapter mode 0; the temperature
        // list uses 1.
        ItemListAdapter schemeAdapter = new ItemListAdapter(schemeItems,new NecCecCallback(this,0),0);
        schemeList.setAdapter(schemeAdapter);


        // hazard list
        hazardList.setHasFixedSize(true);
        hazardList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ArrayList<ListItem> hazardItems = new ArrayList<>();
        // The hazard cases also handle a third title for fibers, but only these two items are
        // offered, so gasClass is only ever set to "Class I" or "Class II".
        hazardItems.add(new ListItem("combustible Gases","hazard"));
        hazardItems.add(new ListItem("combustible Dust","hazard"));
        ItemListAdapter hazardAdapter = new ItemListAdapter(hazardItems,new NecCecCallback(this,0),0);
        hazardList.setAdapter(hazardAdapter);

        //zone list

        zoneList.setHasFixedSize(true);
        zoneList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ArrayList<ListItem> zoneItems = new ArrayList<>();
        // The three titles decide the zone level: "always" maps to Zone 0 or 20, "normally" to
        // Zone 1 or 21, and "abnormally" to Zone 2 or 22 under the Zone scheme.
        zoneItems.add(new ListItem("Gas / Dust is always present","zone"));
        zoneItems.add(new ListItem("Gas / Dust is normally present","zone"));
        zoneItems.add(new ListItem("Gas / Dust is abnormally present","zone"));
        ItemListAdapter zoneAdapter = new ItemListAdapter(zoneItems,new NecCecCallback(this,0),0);
        zoneList.setAdapter(zoneAdapter);

        //atmosphere list

        atmosphereList.setHasFixedSize(true);
        atmosphereList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ArrayList<ListItem> atmosphereItems = new ArrayList<>();
        // The first four entries are gas atmospheres and the last three are dust atmospheres; each
        // title maps to a Division group letter or a Zone group code in onItemSelected.
        atmosphereItems.add(new ListItem("atmospheres containing acetylene or gases of an equivalent hazard"
                ,"atmosphere"));
        atmosphereItems.add(new ListItem("atmospheres containing hydrogen or gases of an equivalent hazard"
                ,"atmosphere"));
        atmosphereItems.add(new ListItem("atmospheres containing ethylene or gases of an equivalent hazard"
                ,"atmosphere"));
        atmosphereItems.add(new ListItem("atmospheres containing propane or gases of an equivalent hazard"
                ,"atmosphere"));
        atmosphereItems.add(new ListItem("atmospheres containing combustible metal dusts"
                ,"atmosphere"));
        atmosphereItems.add(new ListItem("atmospheres containing combustible carbonaceous dusts"
                ,"atmosphere"));
        atmosphereItems.add(new ListItem("atmospheres containing combustible dusts not metal or carbonaceous"
                ,"atmosphere"));
        ItemListAdapter atmosphereAdapter = new ItemListAdapter(atmosphereItems,new NecCecCallback(this,0),0);
        atmosphereList.setAdapter(atmosphereAdapter);


        //protection list

            protectionList.setHasFixedSize(true);
            protectionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            ArrayList<ListItem> protectionItems = new ArrayList<>();
            // The tag "typeex" sends these items to the protection case, where each title is
            // checked against the stored zone before a code is accepted.
            protectionItems.add(new ListItem("flame proof enclosure \n [ contain the explosion ,quench the flame ]", "typeex"));
            protectionItems.add(new ListItem("increased safety \n [ prevents high temperature and spark ]", "typeex"));
            protectionItems.add(new ListItem("increased safety type'n'(nonSparking) \n [ No Arc, spark or hot surface ]", "typeex"));
            protectionItems.add(new ListItem("Intrinsic safety \n limit the energy of spark [Low current / voltage supply]", "typeex"));
            protectionItems.add(new ListItem("Purged / pressurized \n[ enclosure purged and pressurized to prevent the arising of ignition]", "typeex"));
            protectionItems.add(new ListItem("powder filling(sand / quartz)\n [ prevents transmission of explosion outside (quench the flame) ]", "typeex"));
            protectionItems.add(new ListItem("Type 'n' (Sealing and hermetically sealed) \n [keep the flammable gas out]", "typeex"));
            protectionItems.add(new ListItem("Type 'n' (Restricted Breathing)\n [keep the flammable gas out]", "typeex"));
            protectionItems.add(new ListItem("protection by enclosure \n [ protection for dust by rugged tight enclosure]", "typeex"));
            protectionItems.add(new ListItem("oil immersion \n [parts immersed in oil to isolate from explosive atmosphere]", "typeex"));
            protectionItems.add(new ListItem("Moulding , encapsulated\n [ encapsulation of incendive parts  ]", "typeex"));
            protectionItems.add(new ListItem("optical radiation\n [ iherently safe ,protected by shutdown ]", "typeex"));
            ItemListAdapter protectionlistAdapter = new ItemListAdapter(protectionItems, new NecCecCallback(this, 0), 0);
            protectionList.setAdapter(protectionlistAdapter);

            // temperature class list

            typeList.setHasFixedSize(true);
            typeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            ArrayList<ListItem> typeItems = new ArrayList<>();
            // Decides which temperatures can be picked. Each title is turned into a T class by the
            // "t" case, so a temperature added here also needs a case there.
            switch (standard){

                case "cec":
                    // This list is the only one offering "160 C", which maps to T3C.
                    typeItems.add(new ListItem("450 C", "t"));
                    typeItems.add(new ListItem("300 C", "t"));
                    typeItems.add(new ListItem("280 C", "t"));
                    typeItems.add(new ListItem("260 C", "t"));
                    typeItems.add(new ListItem("230 C", "t"));
                    typeItems.add(new ListItem("215 C", "t"));
                    typeItems.add(new ListItem("200 C", "t"));
                    typeItems.add(new ListItem("180 C", "t"));
                    typeItems.add(new ListItem("165 C", "t"));
                    typeItems.add(new ListItem("160 C", "t"));
                    typeItems.add(new ListItem("135 C", "t"));
                    typeItems.add(new ListItem("120 C", "t"));
                    typeItems.add(new ListItem("100 C", "t"));
                    typeItems.add(new ListItem("85 C", "t"));
                    break;

                case "nec":
                    // This list holds only the six whole classes, T1 to T6.
                    typeItems.add(new ListItem("450 C", "t"));
                    typeItems.add(new ListItem("300 C", "t"));
                    typeItems.add(new ListItem("200 C", "t"));
                    typeItems.add(new ListItem("135 C", "t"));
                    typeItems.add(new ListItem("100 C", "t"));
                    typeItems.add(new ListItem("85 C", "t"));
                    break;

                default:
                    // The same as the "cec" list but without "160 C". There is no break here
                    // because this is the last branch.
                    typeItems.add(new ListItem("450 C", "t"));
                    typeItems.add(new ListItem("300 C", "t"));
                    typeItems.add(new ListItem("280 C", "t"));
                    typeItems.add(new ListItem("260 C", "t"));
                    typeItems.add(new ListItem("230 C", "t"));
                    typeItems.add(new ListItem("215 C", "t"));
                    typeItems.add(new ListItem("200 C", "t"));
                    typeItems.add(new ListItem("180 C", "t"));
                    typeItems.add(new ListItem("165 C", "t"));
                    typeItems.add(new ListItem("135 C", "t"));
                    typeItems.add(new ListItem("120 C", "t"));
                    typeItems.add(new ListItem("100 C", "t"));
                    typeItems.add(new ListItem("85 C", "t"));

            }



            // The temperature list is the only one built with mode 1 for both its callback and its
            // adapter.
            ItemListAdapter typelistAdapter = new ItemListAdapter(typeItems, new NecCecCallback(this, 1), 1);
            typeList.setAdapter(typelistAdapter);

            // The reset button goes to the same click-listener type as the headers, with index 6.
            ImageView resetButton=findViewById(R.id.resetButton);
            resetButton.setOnClickListener(new NecCecClickListener(this,6));

    }












    /**
     * Receives every list selection. The description tag picks the category and the title picks
     * the value. Each accepted choice shows that category's panel, sets its flag to 1 and
     * recomputes the derived fields. When all six flags are 1, resultText is rebuilt; only the
     * zone, atmosphere, "t" and "typeex" cases do this rebuild. A rejected choice shows a Toast
     * and leaves the panel, flag and result unchanged.
     */
    @Override
    public final void onItemSelected(ListItem receivedItem) {
        String description = receivedItem.description;
        String title = receivedItem.title;
        switch (description){
            case "scheme":
                schemePanel.setVisibility(View.VISIBLE);
                schemeValue.setText(title);
                schemeChooser.setVisibility(View.GONE);
                schemeSelected=1;
                scheme=title;

                // The Division scheme hides the zone options and marks protection as done with an
                // empty code. With the empty code, the result has two spaces between zone and
                // group, e.g. "  Class I  Division 1  Group D  T3  ".
                if (title.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")){
                    zoneOptionsPanel.setVisibility(View.GONE);
                    protectionSelected=1;
                    protectionCode="";
                }else if (title.equals("Zone Scheme\n[Class1 Zone1 AEx ia IIC T1 Gb]")){
                    zoneOptionsPanel.setVisibility(View.VISIBLE);
                    protectionSelected=0;
                }
                break;

            case "hazard":
                // Hazard needs the scheme first. Later cases compare scheme with equals, and would
                // throw NullPointerException if it were still null.
                if (schemeSelected!=1) {
                    Toast.makeText(this, "Please Select the Scheme first !", Toast.LENGTH_LONG).show();
                }else{

                    hazardPanel.setVisibility(View.VISIBLE);
                    hazardValue.setText(title);
                    hazardChooser.setVisibility(View.GONE);
                    hazardSelected = 1;
                    //determine the gas class
                    switch (title) {
                        // gasClass is read by the zone case to choose between gas zones (0, 1, 2)
                        // and dust zones (20, 21, 22).
                        case "combustible Gases":
                            gasClass = "Class I";
                            break;
                        case "combustible Dust":
                            gasClass = "Class II";
                            break;
                        case "combustible Fibers and Flings":
                            gasClass = "Class III";
                            break;
                    }

                }
                break;

            case "zone":
                // Zone needs both scheme and hazard, because gasClass.equals and scheme.equals
                // below would throw on null. The zone is worked out from the values at this
                // moment; choosing a scheme or hazard later does not recompute it.
                if (schemeSelected!=1) {
                    Toast.makeText(this, "Please Select the Scheme first !", Toast.LENGTH_LONG).show();
                }else if (hazardSelected!=1){
                    Toast.makeText(this, "Please Select the Hazards type  first !", Toast.LENGTH_LONG).show();
                }else {

                    //determine the zone according to the selected scheme
                    switch (title) {
                        case "Gas / Dust is normally present":
                            if (gasClass.equals("Class I")) {
                                if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")){
                                    zone = "Division 1";
                                    equipmentLevel = "";
                                }else {
                                    zone = "Zone 1";
                                    equipmentLevel = "Gb";
                                }
                            } else if (gasClass.equals("Class II")) {

                                if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")){
                                    zone = "Division 1";
                                    equipmentLevel = "";
                                }else {
                                    zone = "Zone 21";
                                    equipmentLevel = "Db";
                                }
                            }

                            break;

                        // Under the Division scheme this title also gives "Division 1"; only the
                        // Zone scheme separates it, as Zone 0/Ga for gas or Zone 20/Da for dust.
                        case "Gas / Dust is always present":
                            if (gasClass.equals("Class I")) {

                                if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")){
                                    zone = "Division 1";
                                    equipmentLevel = "";
                                }else {
                                    zone = "Zone 0";
                                    equipmentLevel = "Ga";
                                }
                            } else if (gasClass.equals("Class II")) {

                                if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")){
                                    zone = "Division 1";
                                    equipmentLevel = "";
                                }else {
                                    zone = "Zone 20";
                                    equipmentLevel = "Da";
                                }
                            }
                                break;

                            // The Division scheme gives "Division 2" here; the Zone scheme gives
                            // Zone 2/Gc for gas or Zone 22/Dc for dust.
                            case "Gas / Dust is abnormally present":
                            if (gasClass.equals("Class I")) {

                                if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")){
                                    zone = "Division 2";
                                    equipmentLevel = "";
                                }else {
                                    zone = "Zone 2";
                                    equipmentLevel = "Gc";
                                }
                            } else if (gasClass.equals("Class II")) {

                                if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")){
                                    zone = "Division 2";
                                    equipmentLevel = "";
                                }else {
                                    zone = "Zone 22";
                                    equipmentLevel = "Dc";
                                }
                            }

                            break;
                    }
                    // Reached for any zone title; the panel and flag are updated even if no case
                    // matched.
                    zonePanel.setVisibility(View.VISIBLE);
                    zoneValue.setText(title);
                    zoneChooser.setVisibility(View.GONE);
                    zoneSelected = 1;

                    // Worked example: Zone scheme, gases, normally present, propane, 135 C and
                    // flame proof give "  Class I  Zone 1 AEx db IIA  T4  Gb".
                    if (schemeSelected==1&&hazardSelected==1&&zoneSelected==1&&protectionSelected==1&&atmosphereSelected==1&&temperatureSelected==1){
                        resultText.setText("  "+gasClass+"  "+zone+" "+protectionCode+" "+gasGroup+"  "+temperatureClass+"  "+equipmentLevel);
                    }
                    }
                break;

            case "atmosphere":

                // Atmosphere needs the scheme to pick between Division groups and Zone groups, but
                // it doesn't check the zone flag.
                if (schemeSelected!=1) {
                    Toast.makeText(this, "Please Select the Scheme first !", Toast.LENGTH_LONG).show();
                }else if (hazardSelected!=1){
                    Toast.makeText(this, "Please Select the Hazards type  first !", Toast.LENGTH_LONG).show();

                }else {
                    atmospherePanel.setVisibility(View.VISIBLE);
                    atmosphereChooser.setVisibility(View.GONE);
                    atmosphereValue.setText(title);

                    //determine the gas group according to the selected scheme
                    switch (title) {
                        // Each title maps to a Division letter (Group A to G) or a Zone group
                        // code. Propane gives Group D or IIA.
                        case "atmospheres containing propane or gases of an equivalent hazard":
                            if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) gasGroup = "Group D";
                            else gasGroup="IIA";
                            break;

                        // Acetylene and hydrogen both give IIC under the Zone scheme, and only the
                        // Division scheme tells them apart (Group A vs Group B).
                        case "atmospheres containing acetylene or gases of an equivalent hazard":
                            if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) gasGroup = "Group A";
                            else gasGroup="IIC";
                            break;

                        case "atmospheres containing ethylene or gases of an equivalent hazard":
                            if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) gasGroup = "Group C";
                            else gasGroup="IIB";
                            break;

                        case "atmospheres containing hydrogen or gases of an equivalent hazard":
                            if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) gasGroup = "Group B";
                            else gasGroup="IIC";
                            break;

                        // Of the dust groups under the Zone scheme, metal dust gives IIIC, while
                        // carbonaceous and other dusts both give IIIB.
                        case "atmospheres containing combustible metal dusts":
                            if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) gasGroup = "Group E";
                            else gasGroup="IIIC";
                            break;

                        case "atmospheres containing combustible carbonaceous dusts":
                            if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) gasGroup = "Group F";
                            else gasGroup="IIIB";
                            break;

                        case "atmospheres containing combustible dusts not metal or carbonaceous":
                            if (scheme.equals("Division Scheme\n[Class1 Division1 GroupA,B,C T1]")) gasGroup = "Group G";
                            else gasGroup="IIIB";
                            break;
                    }
                    // Set after the switch, so an unmatched title still counts as selected and
                    // keeps the previous gasGroup.
                    atmosphereSelected=1;
                    if (schemeSelected==1&&hazardSelected==1&&zoneSelected==1&&protectionSelected==1&&atmosphereSelected==1&&temperatureSelected==1){
                        resultText.setText("  "+gasClass+"  "+zone+" "+protectionCode+" "+gasGroup+"  "+temperatureClass+"  "+equipmentLevel);
                    }
                }
                break;

            // Temperature has no guard on earlier choices, so it can be picked first; the result
            // still waits for the other five flags.
            case "t":

                typePanel.setVisibility(View.VISIBLE);
                typeValue.setText(title);
                typeChooser.setVisibility(View.GONE);

                // Lower surface temperatures give higher classes: 450 C is T1 and 85 C is T6. The
                // lettered subclasses (T2A to T2D, T3A to T3C, T4A) fall between them.
                switch (title){
                    case "85 C":
                        temperatureClass="T6";
                        break;
                    case "100 C":
                        temperatureClass="T5";
                        break;
                    case "120 C":
                        temperatureClass="T4A";
                        break;
                    case "135 C":
                        temperatureClass="T4";
                        break;
                    case "160 C":
                        temperatureClass="T3C";
                        break;
                    case "165 C":
                        temperatureClass= "T3B";
                        break;
                    case "180 C":
                        temperatureClass="T3A";
                        break;
                    case "200 C":
                        temperatureClass="T3";
                        break;
                    case "215 C":
                        temperatureClass="T2D";
                        break;
                    case "230 C":
                        temperatureClass="T2C";
                        break;
                    case "260 C":
                        temperatureClass="T2B";
                        break;
                    case "280 C":
                        temperatureClass="T2A";
                        break;
                    case "300 C":
                        temperatureClass="T2";
                        break;
                    case "450 C":
                        temperatureClass="T1";
                        break;

                }
                // Any title not listed leaves temperatureClass at its previous value but still
                // sets the flag.
                temperatureSelected=1;
                if (schemeSelected==1&&hazardSelected==1&&zoneSelected==1&&protectionSelected==1&&atmosphereSelected==1&&temperatureSelected==1){
                    resultText.setText("  "+gasClass+"  "+zone+" "+protectionCode+" "+gasGroup+"  "+temperatureClass+"  "+equipmentLevel);
                }


                break;

            case "typeex":
                // Protection codes depend on the zone string, so the zone flag is checked here
                // even though the message names the atmosphere.
                if (schemeSelected!=1) {
                    Toast.makeText(this, "Please Select the Scheme first !", Toast.LENGTH_LONG).show();
                }else if (zoneSelected!=1){
                    Toast.makeText(this, "Please Select the Atmosphere first !", Toast.LENGTH_LONG).show();

                }else {

                    // Each case accepts a code only for the zones it lists. A Toast followed by
                    // return rejects the choice without touching the panel, the flag or the
                    // result.
                    switch (title) {
                        case "flame proof enclosure \n [ contain the explosion ,quench the flame ]":
                            // Flameproof has three levels, Zone 0/1/2 giving da/db/dc. Dust zones,
                            // and also the Division values, fall into the reject branch.
                            if (zone.equals("Zone 0"))
                                protectionCode = "AEx da";
                            else if (zone.equals("Zone 1"))
                                protectionCode = "AEx db";
                            else if (zone.equals("Zone 2"))
                                protectionCode = "AEx dc";
                            else {
                                Toast.makeText(this, "Not valid for Dust environment ! , \n Please Select another one", Toast.LENGTH_LONG).show();
                                return;
                            }
                            break;


                        case "increased safety \n [ prevents high temperature and spark ]":
                            // Increased safety allows only Zone 1 (eb) and Zone 2 (ec); Zone 0 and
                            // dust zones are rejected.
                            if (zone.equals("Zone 1"))
                                protectionCode = "AEx eb";
                            else if (zone.equals("Zone 2"))
                                protectionCode = "AEx ec";
                            else {
                                Toast.makeText(this, "Not valid for the Selected  environment ! , \n Please Select another one", Toast.LENGTH_LONG).show();
                                return;
                            }
                            break;


                        case "increased safety type'n'(nonSparking) \n [ No Arc, spark or hot surface ]":
                            // Non-sparking is accepted only in Zone 2.
                            if (zone.equals("Zone 2"))
                                protectionCode = "AEx nA";
                            else {
                                Toast.makeText(this, "Not valid for the Selected  environment ! , \n Please Select another one", Toast.LENGTH_LONG).show();
                                return;
                            }
                            break;


                        case "Intrinsic safety \n limit the energy of spark [Low current / voltage supply]":
                            // Gas and dust zones of the same level share one code, e.g. Zone 1 or
                            // Zone 21 gives "AEx ib". The single | evaluates both equals calls.
                            // There is no reject branch, so a Division zone leaves protectionCode
                            // as it was and the choice is still accepted.
                            if (zone.equals("Zone 0") | zone.equals("Zone 20"))
                                protectionCode = "AEx ia";
                            else if (zone.equals("Zone 1") | zone.equals("Zone 21"))
                                protectionCode = "AEx ib";
                            else if (zone.equals("Zone 2") | zone.equals("Zone 22"))
                                protectionCode = "AEx ic";
                            break;

                        case "Purged / pressurized \n[ enclosure purged and pressurized to prevent the arising of ignition]":
                            // Purging is rejected for the highest level (Zone 0/20); Zone 1/21
                            // give pyb and Zone 2/22 give pzc.
                            if (zone.equals("Zone 0") | zone.equals("Zone 20")) {
                                Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (zone.equals("Zone 1") | zone.equals("Zone 21"))
                                protectionCode = "AEx pyb";
                            else if (zone.equals("Zone 2") | zone.equals("Zone 22"))
                                protectionCode = "AEx pzc";
                            break;

                        case "powder filling(sand / quartz)\n [ prevents transmission of explosion outside (quench the flame) ]":
                            // Zone 1 and Zone 2 both give the same code, "AEx qb".
                            if (zone.equals("Zone 1") | zone.equals("Zone 2"))
                                protectionCode = "AEx qb";
                            else {
                                Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                                return;

                            }
                            break;


                        case "Type 'n' (Sealing and hermetically sealed) \n [keep the flammable gas out]":
                            if (zone.equals("Zone 2"))
                                protectionCode = "AEx nC";
                            else {
                                Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case "Type 'n' (Restricted Breathing)\n [keep the flammable gas out]":
                            if (zone.equals("Zone 2"))
                                protectionCode = "AEx nR";
                            else {
                                Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        case "protection by enclosure \n [ protection for dust by rugged tight enclosure]":
                            // Enclosure protection is for dust only; Zone 20/21/22 give ta/tb/tc
                            // and anything else is rejected as gas.
                            if (zone.equals("Zone 20"))
                                protectionCode = "AEx ta";
                            else if (zone.equals("Zone 21"))
                                protectionCode = "AEx tb";
                            else if (zone.equals("Zone 22"))
                                protectionCode = "AEx tc";
                            else {
                                Toast.makeText(this, "Not Valid for Gas environment! \n please select another item", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;

                        case "oil immersion \n [parts immersed in oil to isolate from explosive atmosphere]":
                            if (zone.equals("Zone 1"))
                                protectionCode = "AEx ob";
                            else if (zone.equals("Zone 2"))
                                protectionCode = "AEx oc";
                            else {
                                Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;

                        case "Moulding , encapsulated\n [ encapsulation of incendive parts  ]":
                            // Same level mapping as intrinsic safety, ma/mb/mc, with no reject
                            // branch.
                            if (zone.equals("Zone 0") | zone.equals("Zone 20"))
                                protectionCode = "AEx ma";
                            else if (zone.equals("Zone 1") | zone.equals("Zone 21"))
                                protectionCode = "AEx mb";
                            else if (zone.equals("Zone 2") | zone.equals("Zone 22"))
                                protectionCode = "AEx mc";
                            break;

                        case "optical radiation\n [ iherently safe ,protected by shutdown ]":
                            // The optical codes use the "Op sh" prefix instead of "AEx", with
                            // a/b/c chosen by zone level as above.
                            if (zone.equals("Zone 0") | zone.equals("Zone 20"))
                                protectionCode = "Op sha";
                            else if (zone.equals("Zone 1") | zone.equals("Zone 21"))
                                protectionCode = "Op shb";
                            else if (zone.equals("Zone 2") | zone.equals("Zone 22"))
                                protectionCode = "Op shc";
                            break;
                    }

                    // Only reached when the chosen protection was not rejected above.
                    protectionPanel.setVisibility(View.VISIBLE);
                    protectionValue.setText(title);
                    protectionChooser.setVisibility(View.GONE);


                    protectionSelected = 1;

                    // Protection can be the last choice made, so the full check is repeated here
                    // as it is in the zone, atmosphere and temperature cases.
                    if (schemeSelected == 1 && hazardSelected == 1 && zoneSelected == 1 && protectionSelected == 1 && atmosphereSelected == 1 && temperatureSelected == 1) {
                        resultText.setText("  " + gasClass + "  " + zone + " " + protectionCode + " " + gasGroup + "  " + temperatureClass + "  " + equipmentLevel);
                    }
                }
                break;
        }




    }
}
