/*
 * Builds an explosion-protection equipment marking from a series of list picks. onCreate binds the
 * views, fills six horizontal lists with fixed items and wires the step buttons. Each item carries
 * a description string, and onItemSelected uses it to choose the step. The title then decides
 * which marking parts go into the String fields and which flags are set. Environment, protection
 * type and gas group picks need the area first, and the protection type also needs the
 * environment, because its code depends on the zone. Once all five flags read 1.0, the parts are
 * joined into resultText; the under-ground area fixes the environment and gas group and swaps the
 * type list for a mine-level list.
 */
package com.ixsalia.atexpert;

import click.ListSelectListener;
import click.ViewClickListener;
import ui.list.ItemClickListener;
import ui.list.ItemListAdapter;
import ui.list.ItemSelectListener;
import ui.list.ListItem;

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
import java.util.List;

/**
 * Every list pick comes back to onItemSelected, which is the only selection handler here. It reads
 * and writes the fields below, and those fields are the only state kept between picks.
 */
public class AtexGenerateActivity extends AppCompatActivity implements ItemSelectListener, ItemClickListener {

    /**
     * These views are bound once in onCreate, and every later handler uses them without checking
     * for null. Each step has a Layout that shows the chosen text and a Row that holds its button
     * and list, and the handlers keep one of the pair visible at a time.
     */
    public LinearLayout areaLayout, environmentLayout, groupLayout, gasGroupLayout, tempLayout, coalHeaderLayout, coalInfoLayout;
    public TextView areaText, environmentText, groupText, gasGroupText, tempText, resultText;
    public TextView areaButton, environmentButton, typeButton, gasGroupButton, tempButton;
    public RecyclerView areaList, environmentList, typeList, gasGroupList, tempList, groupList;
    public RelativeLayout areaRow, environmentRow, groupRow, gasGroupRow, tempRow;

    /**
     * Used as flags. Only 0 or exactly 1.0 is ever assigned, so the == 1.0 comparisons are exact.
     * A second pick overwrites the values; only a new zone or a change of area sets the steps that
     * it voids back to 0.
     */
    public double areaSelected = 0, environmentSelected = 0, typeSelected = 0, gasGroupSelected = 0, tempSelected = 0;
    /**
     * These hold the parts of the marking, and all but zone are printed in the result string. zone
     * is used only to choose protectionType and to notice when a new environment voids the
     * protection type; every field is null until its step is first picked.
     */
    public String equipmentGroup,
            zone,                  // 0 | 1 | 2 (gas) or 20 | 21 | 22 (dust)
            epl,
            equipmentLevel,        // M1, M2 , 1D,2D,3D,1G,2G,3G ...
            protectionType,        // Ex da, Ex eb, Ex ia, Op sha, ...
            gasGroup,              // IIA,IIB,IIC,IIIA,...
            tempClass;             // T1,T2,T3,T4,T5,T6

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The superclass must run first so the activity is set up before setContentView and
        // findViewById are called.
        super.onCreate(savedInstanceState);

        {
            // This forces light mode for the app before the layout is inflated, so the screen
            // always uses the light theme.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setContentView(R.layout.activity_atex_generate);
        }
        {
            // Every id below must exist in activity_atex_generate, because the handlers
            // dereference these fields directly.
            areaLayout = findViewById(R.id._LL_Area);
            environmentLayout = findViewById(R.id._LL_Environment);
            groupLayout = findViewById(R.id._LL_Group);
            gasGroupLayout = findViewById(R.id._LL_GasGroup);
            tempLayout = findViewById(R.id._LL_temp);
            areaText = findViewById(R.id._TXT_Area);
            environmentText = findViewById(R.id._TXT_Environment);
            groupText = findViewById(R.id._TXT_Group);
            gasGroupText = findViewById(R.id._TXT_GasGroup);
            tempText = findViewById(R.id._TXT_Temp);
            areaButton = findViewById(R.id._TXT_Area_Button);
            environmentButton = findViewById(R.id._TXT_Environment_button);
            typeButton = findViewById(R.id._TXT_Group_button);
            gasGroupButton = findViewById(R.id._TXT_GasGroup_button);
            tempButton = findViewById(R.id._TXT_Temp_button);
            areaList = findViewById(R.id._RV_Area);
            environmentList = findViewById(R.id._RV_Environment);
            typeList = findViewById(R.id._RV_Type);
            gasGroupList = findViewById(R.id._RV_GasGroup);
            tempList = findViewById(R.id._RV_Temp);
            areaRow = findViewById(R.id._RL_Area);
            environmentRow = findViewById(R.id._RL_Environment);
            groupRow = findViewById(R.id._RL_Group);
            gasGroupRow = findViewById(R.id._RL_GasGroup);
            tempRow = findViewById(R.id._RL_Temp);
            resultText = findViewById(R.id._TXT_Result);
            coalHeaderLayout = findViewById(R.id._LL_Coal_Header);
            coalInfoLayout = findViewById(R.id._LL_Coal);
            groupList = findViewById(R.id._RV_Group);
        }
        {
            areaLayout.setVisibility(LinearLayout.GONE);                 // all layout  are gone at the start
            environmentLayout.setVisibility(LinearLayout.GONE);
            groupLayout.setVisibility(LinearLayout.GONE);
            gasGroupLayout.setVisibility(LinearLayout.GONE);
            tempLayout.setVisibility(LinearLayout.GONE);
            areaRow.setVisibility(RelativeLayout.VISIBLE);               // all button rows are visible when we open the app
            environmentRow.setVisibility(RelativeLayout.VISIBLE);
            groupRow.setVisibility(RelativeLayout.VISIBLE);
            gasGroupRow.setVisibility(RelativeLayout.VISIBLE);
            tempRow.setVisibility(RelativeLayout.VISIBLE);
        }
        {

            // Every list gets a horizontal LinearLayoutManager, so its items scroll sideways
            // inside the step's row.
            areaList.setHasFixedSize(true);
            areaList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<ListItem> area = new ArrayList<>();
            // The second argument is the routing key matched by the outer switch in
            // onItemSelected. The first is the title matched by the inner switches, so a title
            // edited here must be edited the same way in its case label, including spaces and line
            // breaks.
            area.add(new ListItem("(On Surface) \n Gas or dust atmospheres", "area"));
            area.add(new ListItem("(Under Ground) \n Mines susceptible to firedamp", "area"));
            // Every list except the temperature list passes 0 to both ListSelectListener and
            // ItemListAdapter.
            ItemListAdapter areaAdapter = new ItemListAdapter(area, new ListSelectListener(this, 0), 0);
            areaList.setAdapter(areaAdapter);

            environmentList.setHasFixedSize(true);
            environmentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<ListItem> environment = new ArrayList<>();
            // These six titles map one to one onto zones 0, 20, 1, 21, 2 and 22 in the environment
            // case.
            environment.add(new ListItem("Gas is always present", "environment"));
            environment.add(new ListItem("Dust is always present", "environment"));
            environment.add(new ListItem("Gas is normally present", "environment"));
            environment.add(new ListItem("Dust is normally present", "environment"));
            environment.add(new ListItem("Gas is abnormally present", "environment"));
            environment.add(new ListItem("Dust is abnormally present", "environment"));
            ItemListAdapter environmentAdapter = new ItemListAdapter(environment, new ListSelectListener(this, 0), 0);
            environmentList.setAdapter(environmentAdapter);

            typeList.setHasFixedSize(true);
            typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<ListItem> type = new ArrayList<>();
            // The protection type options share the "typeex" key, and each one is checked against
            // the current zone before it is accepted.
            type.add(new ListItem("flame proof enclosure \n [ contain the explosion ,quench the flame ]", "typeex"));
            type.add(new ListItem("increased safety \n [ prevents high temperature and spark ]", "typeex"));
            type.add(new ListItem("increased safety type'n'(nonSparking) \n [ No Arc, spark or hot surface ]", "typeex"));
            type.add(new ListItem("Intrinsic safety \n limit the energy of spark [Low current / voltage supply]", "typeex"));
            type.add(new ListItem("Purged / pressurized \n[ enclosure purged and pressurized to prevent the arising of ignition]", "typeex"));
            type.add(new ListItem("powder filling(sand / quartz)\n [ prevents transmission of explosion outside (quench the flame) ]", "typeex"));
            type.add(new ListItem("Type 'n' (Sealing and hermetically sealed) \n [keep the flammable gas out]", "typeex"));
            type.add(new ListItem("Type 'n' (Restricted Breathing)\n [keep the flammable gas out]", "typeex"));
            type.add(new ListItem("protection by enclosure \n [ protection for dust by rugged tight enclosure]", "typeex"));
            type.add(new ListItem("oil immersion \n [parts immersed in oil to isolate from explosive atmosphere]", "typeex"));
            type.add(new ListItem("Moulding , encapsulated\n [ encapsulation of incendive parts  ]", "typeex"));
            type.add(new ListItem("optical radiation\n [ iherently safe ,protected by shutdown ]", "typeex"));
            ItemListAdapter typeAdapter = new ItemListAdapter(type, new ListSelectListener(this, 0), 0);
            typeList.setAdapter(typeAdapter);

            gasGroupList.setHasFixedSize(true);
            gasGroupList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<ListItem> gasGroup = new ArrayList<>();
            // These picks use the "evalenvironment" key and set gasGroup; the first four give gas
            // groups and the last three give dust groups.
            gasGroup.add(new ListItem("atmospheres containing propane or gases of an equivalent hazard", "evalenvironment"));
            gasGroup.add(new ListItem("atmospheres containing ethylene or gases of an equivalent hazard", "evalenvironment"));
            gasGroup.add(new ListItem("atmospheres containing Ethylene and hydrogen", "evalenvironment"));
            gasGroup.add(new ListItem("atmospheres containing hydrogen or gases of an equivalent hazard (acetylene)", "evalenvironment"));
            gasGroup.add(new ListItem("atmospheres containing flyings (fibres) (dust)", "evalenvironment"));
            gasGroup.add(new ListItem("atmospheres containing combustible non-conductive dusts", "evalenvironment"));
            gasGroup.add(new ListItem("atmospheres containing combustible conductive dusts", "evalenvironment"));
            ItemListAdapter gasGroupAdapter = new ItemListAdapter(gasGroup, new ListSelectListener(this, 0), 0);
            gasGroupList.setAdapter(gasGroupAdapter);

            tempList.setHasFixedSize(true);
            tempList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<ListItem> temp = new ArrayList<>();
            // The temperature titles map in order onto T1 to T6, so 450 C gives T1 and 85 C gives
            // T6.
            temp.add(new ListItem("450 C", "t"));
            temp.add(new ListItem("300 C", "t"));
            temp.add(new ListItem("200 C", "t"));
            temp.add(new ListItem("135 C", "t"));
            temp.add(new ListItem("100 C", "t"));
            temp.add(new ListItem("85 C", "t"));
            // This is the only list built with 1 instead of 0, both for its listener and for its
            // adapter.
            ItemListAdapter tempAdapter = new ItemListAdapter(temp, new ListSelectListener(this, 1), 1);
            tempList.setAdapter(tempAdapter);

            groupList.setHasFixedSize(true);
            groupList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ArrayList<ListItem> group = new ArrayList<>();
            // The mine-level items use their own key, "typeexgroup1", so they skip the zone checks
            // done for "typeex".
            group.add(new ListItem("Very high level of protection for mines", "typeexgroup1"));
            group.add(new ListItem("High level of protection for mines", "typeexgroup1"));
            ItemListAdapter groupAdapter = new ItemListAdapter(group, new ListSelectListener(this, 0), 0);
            groupList.setAdapter(groupAdapter);
            // groupList starts hidden and shares the group row with typeList. Only the
            // under-ground branch makes it visible, and the surface reset hides it again.
            groupList.setVisibility(View.GONE);
        }
        {
            // Each step button gets its own index, 0 to 4, in the order area, environment, type,
            // gas group and temperature; the back image gets 5.
            areaButton.setOnClickListener(new ViewClickListener(this, 0));                   // any view that click is handled with  ViewClickListener
            environmentButton.setOnClickListener(new ViewClickListener(this, 1));
            typeButton.setOnClickListener(new ViewClickListener(this, 2));
            gasGroupButton.setOnClickListener(new ViewClickListener(this, 3));
            tempButton.setOnClickListener(new ViewClickListener(this, 4));
            ImageView atexBack = findViewById(R.id._IMG_Back);
            atexBack.setOnClickListener(new ViewClickListener(this, 5));
        }
    }

    @Override
    public final void onItemSelected(ListItem item) {
        // The description string picks the step. Any description without a case here is ignored
        // without a message.
        switch (item.description) {
            case "area" : {
                areaLayout.setVisibility(LinearLayout.VISIBLE);
                areaText.setText(item.title);
                areaRow.setVisibility(RelativeLayout.GONE);
                // Picking either area sets this flag, and the flag unlocks the environment,
                // protection type and gas group steps.
                areaSelected = 1.0;

                // A title that matches neither case still shows the text and sets the flag, but
                // leaves equipmentGroup unchanged.
                switch (item.title) {
                    case "(On Surface) \n Gas or dust atmospheres" : {
                        // Back from under ground: the mine values fit no surface marking, so the
                        // steps that it fixed or hid open again, and the old result goes.
                        if ("I".equals(equipmentGroup)) {
                            // The coal panels and the swapped lists are put back to their surface
                            // state, so the surface steps can be picked again.
                            coalHeaderLayout.setVisibility(LinearLayout.GONE);
                            coalInfoLayout.setVisibility(LinearLayout.GONE);
                            environmentLayout.setVisibility(LinearLayout.GONE);
                            environmentRow.setVisibility(RelativeLayout.VISIBLE);
                            groupLayout.setVisibility(LinearLayout.GONE);
                            groupRow.setVisibility(RelativeLayout.VISIBLE);
                            typeList.setVisibility(RecyclerView.VISIBLE);
                            groupList.setVisibility(RecyclerView.GONE);
                            gasGroupLayout.setVisibility(LinearLayout.GONE);
                            gasGroupRow.setVisibility(RelativeLayout.VISIBLE);
                            // The three flags are cleared together, so no result can appear until
                            // the environment, type and gas group steps are done again.
                            environmentSelected = typeSelected = gasGroupSelected = 0;
                            resultText.setText("");
                        }
                        // This is assigned only after the check above, which needs the previous
                        // group. On the first pick equipmentGroup is null, "I".equals(null) is
                        // false, and the reset is skipped.
                        equipmentGroup = "II";
                        break;
                    }
                    // Under ground fixes the environment and gas group to constants, hides their
                    // buttons, and swaps typeList for groupList inside the same group row.
                    // environmentSelected and gasGroupSelected are set when a mine level is
                    // chosen; until then no result is built, and a surface one is cleared.
                    case "(Under Ground) \n Mines susceptible to firedamp" : {
                        // under ground group is always "I"
                        equipmentGroup = "I";                                //  under ground means group I with gas category M
                        // A surface protection type was checked against a surface zone, so it is
                        // discarded here. Picking a mine level is what sets this flag to 1 again.
                        typeSelected = 0;
                        resultText.setText("");
                        coalHeaderLayout.setVisibility(LinearLayout.VISIBLE);
                        environmentLayout.setVisibility(LinearLayout.VISIBLE);
                        // The environment is fixed for mines, so its text is set directly and its
                        // button and row are hidden.
                        environmentText.setText("Coal Mines");
                        environmentButton.setVisibility(View.GONE);
                        environmentRow.setVisibility(RelativeLayout.GONE);
                        coalInfoLayout.setVisibility(LinearLayout.VISIBLE);
                        groupLayout.setVisibility(LinearLayout.GONE);
                        groupRow.setVisibility(RelativeLayout.VISIBLE);
                        typeList.setVisibility(RelativeLayout.GONE);
                        groupList.setVisibility(RecyclerView.VISIBLE);
                        gasGroupLayout.setVisibility(LinearLayout.VISIBLE);
                        gasGroupText.setText("atmosphere containing methane and  coal dust");
                        gasGroupRow.setVisibility(RelativeLayout.GONE);
                        gasGroupButton.setVisibility(View.GONE);
                        // The temperature step is shown again for selection, and tempSelected and
                        // tempClass keep any earlier value.
                        tempLayout.setVisibility(LinearLayout.GONE);
                        tempRow.setVisibility(RelativeLayout.VISIBLE);
                        // For mines the gas group slot of the result is filled with "I" instead of
                        // one of the II or III groups.
                        gasGroup = "I";
                        break;
                    }
                }
                break;
            }

            case "environment" : {
                // A missing area stops the pick with a toast, and nothing below runs.
                if (areaSelected != 1.0) {
                    Toast.makeText(this, "Please Select the Equipment Installation area first !", Toast.LENGTH_LONG).show();
                    break;
                }
                environmentLayout.setVisibility(LinearLayout.VISIBLE);
                // This shows the button again after the under-ground branch hid it.
                environmentButton.setVisibility(View.VISIBLE);
                environmentText.setText(item.title);
                environmentRow.setVisibility(RelativeLayout.GONE);
                environmentSelected = 1.0;
                // previousZone is saved before the switch overwrites zone. On the first pick it is
                // null, which counts as a change below because equals(null) is false.
                String previousZone = zone;
                // Each title sets three linked values. For example, "Gas is normally present"
                // gives level "2 G", EPL "Gb" and zone "1".
                switch (item.title) {
                    case "Gas is always present" : {
                        equipmentLevel = "1 G";
                        epl = "Ga";
                        zone = "0";
                        break;
                    }
                    case "Dust is always present" : {
                        equipmentLevel = "1 D";
                        epl = "Da";
                        zone = "20";
                        break;
                    }
                    case "Gas is normally present" : {
                        equipmentLevel = "2 G";
                        epl = "Gb";
                        zone = "1";
                        break;
                    }
                    case "Dust is normally present" : {
                        equipmentLevel = "2 D";
                        epl = "Db";
                        zone = "21";
                        break;
                    }
                    case "Gas is abnormally present" : {
                        equipmentLevel = "3 G";
                        epl = "Gc";
                        zone = "2";
                        break;
                    }
                    case "Dust is abnormally present" : {
                        equipmentLevel = "3 D";
                        epl = "Dc";
                        zone = "22";
                        break;
                    }
                }
                // The protection type was checked against the old zone, so a new zone opens that
                // step again and clears the result until the type is picked anew.
                if (!zone.equals(previousZone)) {
                    // Hiding the group layout and showing its row puts the protection type step
                    // back up for selection.
                    typeSelected = 0;
                    groupLayout.setVisibility(LinearLayout.GONE);
                    groupRow.setVisibility(RelativeLayout.VISIBLE);
                    resultText.setText("");
                }
                break;
            }

            case "typeex" : {
                // Both earlier steps must be done, because each case below reads zone, which is
                // set only by an environment pick.
                if (areaSelected != 1.0) {
                    Toast.makeText(this, "Please Select the Equipment Installation area first !", Toast.LENGTH_LONG).show();
                    break;
                }
                if (environmentSelected != 1.0) {
                    Toast.makeText(this, "Please Select the Equipment Installation Environment first !", Toast.LENGTH_LONG).show();
                    break;
                }
                // Cases that reject the zone call return, not break. The flags, views and result
                // stay as they were, and only the toast is shown.
                switch (item.title) {
                    // $flame proof enclosure for da,db,dc $
                    case "flame proof enclosure \n [ contain the explosion ,quench the flame ]" : {
                        // For example, zone "1" gives "Ex db", and a dust zone such as "21" falls
                        // through to the rejection.
                        if (zone.equals("0")) {
                            protectionType = "Ex da";
                        } else if (zone.equals("1")) {
                            protectionType = "Ex db";
                        } else if (zone.equals("2")) {
                            protectionType = "Ex dc";
                        } else {
                            Toast.makeText(this, "Not valid for Dust environment ! , \n Please Select another one", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    }
                    // $increased safety or eb,ec $
                    case "increased safety \n [ prevents high temperature and spark ]" : {
                        if (zone.equals("1")) {
                            protectionType = "Ex eb";
                        } else if (zone.equals("2")) {
                            protectionType = "Ex ec";
                        } else {
                            Toast.makeText(this, "Not valid for the Selected  environment ! , \n Please Select another one", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    }
                    // $increased safety type'n' non sparking type 'nA' $
                    case "increased safety type'n'(nonSparking) \n [ No Arc, spark or hot surface ]" : {
                        if (zone.equals("2")) {
                            protectionType = "Ex nA";
                        } else {
                            Toast.makeText(this, "Not valid for the Selected  environment ! , \n Please Select another one", Toast.LENGTH_LONG).show();
                            return;
                        }
                        break;
                    }
                    // $intrinsic safety with ia,ib, ic $
                    case "Intrinsic safety \n limit the energy of spark [Low current / voltage supply]" : {
                        // The | operator evaluates both equals calls, which gives the same result
                        // as || for these booleans. The three branches cover all six zones, so a
                        // protection type is always assigned.
                        if ((zone.equals("0")) | (zone.equals("20"))) {
                            protectionType = "Ex ia";
                        } else if ((zone.equals("1")) | (zone.equals("21"))) {
                            protectionType = "Ex ib";
                        } else if((zone.equals("2")) | (zone.equals("22"))) {
                            protectionType = "Ex ic";
                        }
                        break;
                    }
                    // $Purged / pressurized$
                    case "Purged / pressurized \n[ enclosure purged and pressurized to prevent the arising of ignition]" : {
                        // Zones 0 and 20 are rejected. The other four zones always reach one of
                        // the two codes.
                        if ((zone.equals("0")) | (zone.equals("20"))) {
                            Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                            return;
                        } else if ((zone.equals("1")) | (zone.equals("21"))) {
                            protectionType = "Ex pyb";
                        } else if((zone.equals("2")) | (zone.equals("22"))) {
                            protectionType = "Ex pzc";
                        }
                        break;
                    }
                    // $powder filling (sand / quartz)$
                    case "powder filling(sand / quartz)\n [ prevents transmission of explosion outside (quench the flame) ]" : {
                        // Zones 1 and 2 both give "Ex qb", and zone 0 and every dust zone are
                        // rejected.
                        if ((zone.equals("1")) | (zone.equals("2"))) {
                            protectionType = "Ex qb";
                        } else {
                            Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }
                    // $protection by enclosure for dust$
                    case "protection by enclosure \n [ protection for dust by rugged tight enclosure]" : {
                        // Only dust zones are accepted here, and any gas zone is rejected.
                        if (zone.equals("20")) {
                            protectionType = "Ex ta";
                        } else if (zone.equals("21")) {
                            protectionType = "Ex tb";
                        } else if(zone.equals("22")) {
                            protectionType = "Ex tc";
                        } else {
                            Toast.makeText(this, "Not Valid for Gas environment! \n please select another item", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }
                    // $Moulding , encapsulation of incendive parts$
                    case "Moulding , encapsulated\n [ encapsulation of incendive parts  ]" : {
                        // Like intrinsic safety, this accepts every zone, and the letter a, b or c
                        // follows the zone's level.
                        if ((zone.equals("0")) | (zone.equals("20"))) {
                            protectionType = "Ex ma";
                        } else if ((zone.equals("1")) | (zone.equals("21"))) {
                            protectionType = "Ex mb";
                        } else if((zone.equals("2")) | (zone.equals("22"))) {
                            protectionType = "Ex mc";
                        }
                        break;
                    }
                    // $Oil immersion$
                    case "oil immersion \n [parts immersed in oil to isolate from explosive atmosphere]" : {
                        // Only gas zones 1 and 2 are accepted.
                        if ((zone.equals("1"))) {
                            protectionType = "Ex ob";
                        } else if((zone.equals("2"))) {
                            protectionType = "Ex oc";
                        } else {
                            Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }
                    // $Optical radiation$
                    case "optical radiation\n [ iherently safe ,protected by shutdown ]"  : {
                        // Every zone is accepted, and the result uses the "Op sh" prefix instead
                        // of "Ex".
                        if ((zone.equals("0")) | (zone.equals("20"))) {
                            protectionType = "Op sha";
                        } else if ((zone.equals("1")) | (zone.equals("21"))) {
                            protectionType = "Op shb";
                        } else if((zone.equals("2")) | (zone.equals("22"))) {
                            protectionType = "Op shc";
                        }
                        break;
                    }
                    // $Type 'n' (Sealing and hermetically sealed)$
                    case "Type 'n' (Sealing and hermetically sealed) \n [keep the flammable gas out]" : {
                        // This accepts zone 2 only, and so does the restricted breathing case
                        // below.
                        if (zone.equals("2")) {
                            protectionType = "Ex nC";
                        }
                        else {
                            Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }
                    // $Type 'n' (Restricted Breathing)$
                    case "Type 'n' (Restricted Breathing)\n [keep the flammable gas out]" : {
                        if (zone.equals("2")) {
                            protectionType = "Ex nR";
                        }
                        else {
                            Toast.makeText(this, "Not Valid for the Selected environment! \n please select another item", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    }
                }

                // This is reached only when the case accepted the zone, so the group step is
                // marked done with the chosen title shown.
                groupLayout.setVisibility(LinearLayout.VISIBLE);
                groupText.setText(item.title);
                groupRow.setVisibility(RelativeLayout.GONE);
                typeSelected = 1.0;
                // The same five-flag check and result format appear in four handlers, so any
                // change to the marking must be made in each of them.
                if ((areaSelected == 1.0) &&
                        (environmentSelected == 1.0) &&
                        (typeSelected == 1.0) &&
                        (gasGroupSelected == 1.0) &&
                        (tempSelected == 1.0)) {
                    // For example, II, "2 G", "Ex db", IIB, T4 and Gb give "  II  2 G  Ex db  IIB
                    // T4  Gb  ".
                    resultText.setText("  " + equipmentGroup + "  " + equipmentLevel + "  " + protectionType + "  " + gasGroup + "  " + tempClass + "  " + epl + "  ");
                }
                break;
            }

            case "typeexgroup1" : {
                // This has no area check. It is reachable only after the under-ground branch shows
                // groupList, and that branch also sets the area.
                groupLayout.setVisibility(LinearLayout.VISIBLE);
                groupText.setText(item.title);
                groupRow.setVisibility(RelativeLayout.GONE);
                typeSelected = 1.0;
                // Under ground the environment and gas group are fixed constants, so picking a
                // mine level also completes those two steps.
                environmentSelected = 1.0;
                gasGroupSelected = 1.0;
                // Mine markings have no protection type code, so its slot is empty. For example,
                // M1 with T4 gives "  I  M1    I  T4  Ma  ".
                protectionType = "";
                switch (item.title) {
                    case "Very high level of protection for mines" : {
                        equipmentLevel = "M1";
                        epl = "Ma";
                        break;
                    }
                    case "High level of protection for mines" : {
                        equipmentLevel = "M2";
                        epl = "Mb";
                        break;
                    }
                }
                if ((areaSelected == 1.0) &&
                        (environmentSelected == 1.0) &&
                        (typeSelected == 1.0) &&
                        (gasGroupSelected == 1.0) &&
                        (tempSelected == 1.0)) {
                    resultText.setText("  " + equipmentGroup + "  " + equipmentLevel + "  " + protectionType + "  " + gasGroup + "  " + tempClass + "  " + epl + "  ");
                }

                break;
            }

            case "evalenvironment" : {
                if (areaSelected != 1.0) {
                    Toast.makeText(this, "Please Select the Equipment Installation area first !", Toast.LENGTH_LONG).show();
                    break;
                }
                // The gas group is accepted in any zone, and only the area step is required first.
                gasGroupLayout.setVisibility(LinearLayout.VISIBLE);
                // This shows the button again after the under-ground branch hid it.
                gasGroupButton.setVisibility(View.VISIBLE);
                gasGroupText.setText(item.title);
                gasGroupRow.setVisibility(RelativeLayout.GONE);
                gasGroupSelected = 1.0;
                switch (item.title) {
                    case "atmospheres containing propane or gases of an equivalent hazard" : {
                        gasGroup = "IIA";
                        break;
                    }
                    case "atmospheres containing ethylene or gases of an equivalent hazard" : {
                        gasGroup = "IIB";
                        break;
                    }
                    case "atmospheres containing Ethylene and hydrogen" : {
                        // "IIB+H2" is printed as it stands in the gas group slot of the result.
                        gasGroup = "IIB+H2";
                        break;
                    }
                    case "atmospheres containing hydrogen or gases of an equivalent hazard (acetylene)" : {
                        gasGroup = "IIC";
                        break;
                    }
                    case "atmospheres containing flyings (fibres) (dust)" : {
                        gasGroup = "IIIA";
                        break;
                    }
                    case "atmospheres containing combustible non-conductive dusts" : {
                        gasGroup = "IIIB";
                        break;
                    }
                    case "atmospheres containing combustible conductive dusts" : {
                        gasGroup = "IIIC";
                        break;
                    }
                }
                if ((areaSelected == 1.0) &&
                        (environmentSelected == 1.0) &&
                        (typeSelected == 1.0) &&
                        (gasGroupSelected == 1.0) &&
                        (tempSelected == 1.0)) {
                    resultText.setText("  " + equipmentGroup + "  " + equipmentLevel + "  " + protectionType + "  " + gasGroup + "  " + tempClass + "  " + epl + "  ");
                }
                break;
            }

            case "t" : {
                // The temperature step has no guard, so it can be picked before any other step. It
                // counts toward the result only once the other four flags are set.
                tempLayout.setVisibility(LinearLayout.VISIBLE);
                tempText.setText(item.title);
                tempRow.setVisibility(RelativeLayout.GONE);
                tempSelected = 1.0;
                switch (item.title) {
                    case "450 C" : {
                        tempClass = "T1";
                        break;
                    }
                    case "300 C" : {
                        tempClass = "T2";
                        break;
                    }
                    case "200 C" : {
                        tempClass = "T3";
                        break;
                    }
                    case "135 C" : {
                        tempClass = "T4";
                        break;
                    }
                    case "100 C" : {
                        tempClass = "T5";
                        break;
                    }
                    case "85 C" : {
                        tempClass = "T6";
                        break;
                    }
                }
                if ((areaSelected == 1.0) &&
                        (environmentSelected == 1.0) &&
                        (typeSelected == 1.0) &&
                        (gasGroupSelected == 1.0) &&
                        (tempSelected == 1.0)) {
                    // tempClass is always set by this point, because every temperature title
                    // matches one case above.
                    resultText.setText("  " + equipmentGroup + "  " + equipmentLevel + "  " + protectionType + "  " + gasGroup + "  " + tempClass + "  " + epl + "  ");
                }
                break;
            }
        }
    }

}
