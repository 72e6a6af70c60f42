/*
 * A dialog for entering body weight in kilograms or pounds and height in centimetres or feet and
 * inches, which converts the shown text whenever a unit toggle is switched. onCreate inflates the
 * layout and calls initViews, which wires every listener and fills the fields from stored values.
 * The selected state of the four unit views is the shared record of the current units, and the
 * field texts carry unit suffixes that the focus listeners strip and re-append. On save the dialog
 * normalises weight to kilograms and height to centimetres, stores both, updates the heaviest and
 * lightest records and notifies the listener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.workout.play.goal.fitness.R;

import app.fitness.LogHelper;
import app.fitness.PrefStore;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.math.BigDecimal;
import java.math.RoundingMode;

import calsato.reps.ribbedinsert.dualcablecolumn.pullups.PectoralisMajor;

/**
 * The current units are not held in a field: every listener and reader asks kgt, lbt, cmt or feetT
 * whether it is selected.
 */
public class WeightHeightDialog extends Dialog {

    public LinearLayout rootLayout;
    /**
     * Weight in kilograms from the last save, set by saveListener before it is stored and passed
     * to the listener.
     */
    public float weight;

    public OnWeightSelectedListener listener;
    public TextView heightT;
    public LinearLayout heightL;
    /**
     * Read only inside initViews, so it must be set before the dialog is created; the two-argument
     * constructor does this.
     */
    public boolean hide_height = false;

    public WeightHeightDialog(Context context) {
        super(context, R.style.overheadtrice);
    }

    public WeightHeightDialog(Context context, boolean hide) {
        super(context,R.style.overheadtrice);
        this.hide_height = hide;
    }

    public TextView cancelB;
    public PectoralisMajor weightField;
    public EditText feetField;
    public EditText inchesField;
    public LinearLayout feetInchesRow;
    public EditText heightET;
    public Region transparentRegion;
    public int drawableValue;

    public Drawable lbDrawable;
    public TextView kgt;
    public TextView feetT;
    public TextView saveB;
    public String feetLabel;
    public Drawable feetDrawable;
    /**
     * Set by either weight toggle so that the next tap on the weight field strips its suffix once;
     * weightClickListener clears it.
     */
    public boolean weightUnitChanged;
    public Drawable kgDrawable;
    public TextView lbt;
    public String weightText;
    public TextView cmt;
    public String inchesValue;
    public String inchesLabel;
    public String poundsLabel;
    public Drawable saveBackground;

    public interface OnWeightSelectedListener {
        /**
         * Weight always arrives in kilograms and height in centimetres, whichever units were on
         * screen; view is the clicked save button.
         */
        void onWeightSelected(float weight, float height, View view);
    }

    /**
     * Must run after setContentView and after onCreate has assigned heightT and heightL, because
     * it looks up views and may hide those two.
     */
    public void initViews() {


        rootLayout = findViewById(R.id.h_upperbacko_la);
        weightField = (PectoralisMajor) findViewById(R.id.weaponsexercise);
        heightET = (EditText) findViewById(R.id.andardweighttre);

        // Each time the views are set up, a boolean is written to a private preferences file;
        // commit writes it synchronously.
        SharedPreferences preferences = LatcWraper.getAppContext().getSharedPreferences("bicepsholder",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("runnerAssembly",true);
        editor.commit();
        feetField = (EditText) findViewById(R.id.bicep);
        inchesField = (EditText) findViewById(R.id.ivotreversepivo);
        cancelB = (TextView) findViewById(R.id.forwardjumpste);
        feetInchesRow = findViewById(R.id.turmnedinwardc_);
        saveB = (TextView) findViewById(R.id.basicstheory_le);
        kgt = (TextView) findViewById(R.id.hamstrin);
        lbt = (TextView) findViewById(R.id.rollermemberpiv);
        cmt = (TextView) findViewById(R.id.fast_row);
        feetT = (TextView) findViewById(R.id.iningscheduletr);


        // Kilograms and centimetres start selected, matching the KG and CM suffixes put on the
        // stored values further down.
        kgt.setSelected(true);
        cmt.setSelected(true);

        cancelB.setOnClickListener(cancelListener);
        saveB.setOnClickListener(saveListener);
        kgt.setOnClickListener(kgToggleListener);
        lbt.setOnClickListener(lbToggleListener);
        cmt.setOnClickListener(cmToggleListener);
        feetT.setOnClickListener(feetToggleListener);

        // The weight field gets both a focus listener and a click listener: focus strips the
        // suffix on entry, and the click covers a toggle made while the field is already focused.
        weightField.setOnFocusChangeListener(weightFocusListener);
        weightField.setOnClickListener(weightClickListener);
        heightET.setOnFocusChangeListener(heightFocusListener);
        feetField.setOnFocusChangeListener(feetFocusListener);
        inchesField.setOnFocusChangeListener(inchesFocusListener);

        kgt.setCursorVisible(true);
        cmt.setCursorVisible(true);

        // The keyboard is requested at once, and openKeyboard gives the weight field focus before
        // toggling the soft input.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        openKeyboard(weightField);

        // saveListener stores these in kilograms and centimetres, so a stored 70.0 shows as
        // "70.0KG".
        float weight = PrefStore.getInstance(LatcWraper.getInstance())
                .getFloat("tag_current_weight");
        float height = PrefStore.getInstance(LatcWraper.getInstance())
                .getFloat("tag_current_height");

        weightField.setText(String.valueOf(weight) + "KG");
        heightET.setText(String.valueOf(height) + "CM");

        // heightT and heightL are null unless onCreate found them first, which is why onCreate
        // looks them up before calling initViews.
        if(hide_height){
            heightT.setVisibility(View.GONE);
            heightL.setVisibility(View.GONE);
        }

    }




    /**
     * Switches the height input to feet and inches, converting the centimetre text when
     * centimetres were selected.
     */
    @SuppressLint("SetTextI18n")
    public View.OnClickListener feetToggleListener = new View.OnClickListener() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // The conversion runs only when switching from centimetres; a centimetre field without
            // a number (empty or a lone ".") leaves the feet and inches fields as they were.
            if(!feetT.isSelected()){
                String height = heightET.getText().toString().replaceAll("CM", "");
                if (height.matches(".*\\d.*")) {
                    // Example: "180CM" gives 180 / 30.48 = 5.9055 feet, so feet is 5 and the
                    // fraction 0.9055 times 12 is 10.866 inches, shown as "5FT" and "10.9IN".
                    float heightFloat = Float.parseFloat(height);
                    float totalFeet = heightFloat / 30.48F;
                    // The int cast truncates, so the whole feet go to the feet field and only the
                    // remainder becomes inches.
                    int feet = (int) totalFeet;
                    float feetFraction = totalFeet - (float) feet;
                    BigDecimal inchesDecimal = new BigDecimal(feetFraction * 12.0F);
                    // BigDecimal rounding to one decimal place, with halves rounded up, keeps the
                    // shown inches short.
                    inchesDecimal = inchesDecimal.setScale(1, RoundingMode.HALF_UP);
                    float inches = inchesDecimal.floatValue();
                    feetField.setText(String.valueOf(feet) + "FT");
                    inchesField.setText(String.valueOf(inches) + "IN");
                }
            }

            // Only one height input is visible at a time: the centimetre field is hidden and the
            // feet and inches row shown.
            heightET.setVisibility(View.GONE);
            feetInchesRow.setVisibility(View.VISIBLE);
            if (kgDrawable != null) {
                feetDrawable = kgDrawable.getCurrent();
            }
            cmt.setSelected(false);
            feetT.setSelected(true);
            if (saveBackground != null) {
                saveBackground.getCallback();
            }

            // The height unit choice is persisted at toggle time, not on save.
            PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_cm", false);
        }
    };

    /**
     * toggleSoftInput flips the keyboard's current state, so calling this while the keyboard is
     * already up can close it.
     */
    public static void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            view.requestFocus();
            toggleKeyboard(manager);
        }

    }

    public static void toggleKeyboard(InputMethodManager manager) {
        manager.toggleSoftInput(0, 0);
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * be hidden.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    public static void openKeyboard(View view) {
        showKeyboard(view);
    }

    /**
     * Switches the weight to kilograms, converting the text only when pounds were selected; if
     * kilograms were already selected, only the state is re-applied.
     */
    @SuppressLint("SetTextI18n")
    public View.OnClickListener kgToggleListener = new View.OnClickListener() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            weightUnitChanged = true;
            if (!kgt.isSelected()) {
                String weightStr = weightField.getText().toString().replaceAll("LB", "");
                // A bare suffix or a lone "." has no number to convert.
                if (weightStr.matches(".*\\d.*")) {
                    // Example: "154LB" becomes 154 × 0.4535924 = 69.853, rounded to 69.9 and shown
                    // as "69.9KG".
                    float weightFloat = Float.parseFloat(weightStr);
                    LogHelper.logError("TAG", "KG  weightFloat: " + weightFloat);

                    BigDecimal kg = new BigDecimal(weightFloat * 0.4535924F);
                    kg = kg.setScale(1, RoundingMode.HALF_UP);
                    float kgValue = kg.floatValue();
                    weightField.setText(String.valueOf(kgValue) + "KG");
                }
            }

            lbt.setSelected(false);
            if (saveBackground != null) {
                kgDrawable = saveBackground.getCurrent();
            }

            kgt.setSelected(true);
            hideKeyboard(weightField);

            // The weight unit choice is stored here as soon as the toggle is tapped.
            PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_kg", true);
        }
    };

    /**
     * Validates both fields, closes the dialog, normalises the weight to kilograms, stores weight
     * and height, updates the records and finally calls the listener.
     */
    public View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String weightStr = readWeight();
            String height = readHeight();
            if (view != null) {
                saveBackground = view.getBackground();
            }

            // TextUtils.isEmpty also catches the null that readWeight and readHeight return when a
            // field holds no digit.
            if (TextUtils.isEmpty(weightStr)) {
                Toast.makeText(getContext(), "weight is empty", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(height)) {
                Toast.makeText(getContext(), "height is empty", Toast.LENGTH_SHORT).show();
                return;
            }

            dismiss();
            float w = Float.valueOf(weightStr);

            if (saveBackground != null) {
                transparentRegion = saveBackground.getTransparentRegion();
            }

            // When pounds are selected the entered number is converted, for example 150 ×
            // 0.4535924 = 68.039, stored as 68.0 kg.
            if (!kgt.isSelected()) {
                BigDecimal converted = new BigDecimal(w * 0.4535924F);
                converted = converted.setScale(1, RoundingMode.HALF_UP);
                weight = converted.floatValue();
            } else {
                weight = w;
            }

            PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_current_weight", weight);
            // readHeight has already converted feet and inches, so the height stored here is
            // always in centimetres.
            PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_current_height", Float.valueOf(height));

            float heaviest = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_heaviest");
            float lightest = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_lightest");

            // records are kept in kilograms, like the current weight
            if (heaviest == 0 || weight > heaviest) {
                PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_heaviest", weight);
            }

            if (lightest == 0f || weight < lightest) {
                PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_lightest", weight);

                if (saveBackground != null) {
                    drawableValue = saveBackground.getChangingConfigurations();
                }
            }


            // The listener is optional; without one, the values are only written to PrefStore.
            if (listener != null) {
                listener.onWeightSelected(weight, Float.valueOf(height),view);
            }

        }
    };

    /**
     * Switches the height input to centimetres, converting the feet and inches only when feet were
     * selected.
     */
    @SuppressLint("SetTextI18n")
    public View.OnClickListener cmToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!cmt.isSelected()) {
                String feet = feetField.getText().toString().replaceAll("FT", "");
                String inches = inchesField.getText().toString().replaceAll("IN", "");
                // Both feet and inches must hold a number, otherwise the centimetre field keeps its
                // previous text.
                if (feet.matches(".*\\d.*") && inches.matches(".*\\d.*")) {
                    // Example: 5 ft and 10.9 in give 152.4 + 27.686 = 180.086 cm, shown as
                    // "180.1CM", so a round trip from 180 can drift by a tenth.
                    float cm = Float.parseFloat(feet) * 30.48F + Float.parseFloat(inches) * 2.54F;
                    BigDecimal rounded = new BigDecimal(cm);
                    rounded = rounded.setScale(1, RoundingMode.HALF_UP);
                    float cmValue = rounded.floatValue();
                    heightET.setText(String.valueOf(cmValue) + "CM");
                }
            }

            // Shows the centimetre field again, hides the feet and inches row, and stores the unit
            // choice.
            heightET.setVisibility(View.VISIBLE);
            feetInchesRow.setVisibility(View.GONE);
            cmt.setSelected(true);
            feetT.setSelected(false);

            PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_cm", true);

            if (lbDrawable != null) {
                drawableValue = lbDrawable.getMinimumWidth();
            }
        }
    };

    /**
     * Switches the weight to pounds, converting the text only when kilograms were selected.
     */
    public View.OnClickListener lbToggleListener = new View.OnClickListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            weightUnitChanged = true;

            if (!lbt.isSelected()) {
                String weightStr = weightField.getText().toString().replaceAll("KG", "");

                if (weightStr.matches(".*\\d.*")) {
                    float weightFloat = Float.parseFloat(weightStr);
                    LogHelper.logError("TAG", "LB  weightFloat: " + weightFloat);

                    // Example: "70.0KG" becomes 70 × 2.2046225 = 154.324, rounded to 154.3 and
                    // shown as "154.3LB".
                    BigDecimal lb = new BigDecimal(weightFloat * 2.2046225F);
                    lb = lb.setScale(1, RoundingMode.HALF_UP);
                    float lbValue = lb.floatValue();
                    weightField.setText(String.valueOf(lbValue) + "LB");
                }
            }

            lbt.setSelected(true);
            kgt.setSelected(false);
            hideKeyboard(weightField);

            PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_kg", false);
            if (kgDrawable != null) {
                lbDrawable = kgDrawable.getCurrent();
            }

        }

    };

    public View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * After a unit toggle the field shows a suffix even if it kept focus, and focus listeners only
     * fire on change; the first tap removes the suffix and puts the cursor at the end.
     */
    public View.OnClickListener weightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (weightUnitChanged) {
                weightUnitChanged = false;
                weightText = weightField.getText().toString();
                weightText = weightText.replaceAll("KG", "");
                weightText = weightText.replaceAll("LB", "");
                weightField.setText(weightText);
                weightField.setSelection(weightText.length());
            }
        }
    };

    /**
     * On focus both suffixes are removed so the user edits a bare number; on blur the suffix of
     * the selected unit is appended, and the text stays bare if neither unit is selected.
     */
    public View.OnFocusChangeListener weightFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            String text = weightField.getText().toString();
            if (saveBackground != null) {
                drawableValue = saveBackground.getOpacity();
            }

            text = text.replaceAll("KG", "");
            text = text.replaceAll("LB", "");
            if (hasFocus) {
                weightField.setText(text);
                if (transparentRegion != null) {
                    transparentRegion.isRect();
                }
            } else {
                if (kgt.isSelected()) {
                    text = text + "KG";
                }

                if (lbt.isSelected()) {
                    poundsLabel = text + "LB";
                    text = poundsLabel;
                }

                weightField.setText(text);
            }

        }

    };

    /**
     * An empty height field is left as it is on both focus gain and loss, so no lone "CM" appears.
     */
    public EditText.OnFocusChangeListener heightFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!TextUtils.isEmpty(heightET.getText())) {
                String height = heightET.getText().toString();
                if (feetDrawable != null) {
                    feetDrawable.getState();
                }

                height = height.replaceAll("CM", "");
                if (hasFocus) {
                    heightET.setText(height);
                } else {
                    // CM is added back only while centimetres are selected.
                    if (cmt.isSelected()) {
                        height = height + "CM";
                    }

                    heightET.setText(height);
                }

            }
        }
    };

    /**
     * Same scheme as the height field: an empty field is left alone, and FT is appended on blur
     * only while feet are selected.
     */
    public EditText.OnFocusChangeListener feetFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!TextUtils.isEmpty(feetField.getText())) {
                String feet = feetField.getText().toString().replaceAll("FT", "");
                if (hasFocus) {
                    feetField.setText(feet);
                } else {
                    if (feetT.isSelected()) {
                        feetLabel = feet + "FT";
                        feet = feetLabel;
                    }

                    feetField.setText(feet);
                }

            }
        }
    };

    /**
     * The inches field follows the feet toggle, because feet and inches form one unit pair.
     */
    public View.OnFocusChangeListener inchesFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if(!TextUtils.isEmpty(inchesField.getText())) {
                String inches = inchesField.getText().toString().replaceAll("IN", "");
                if (hasFocus) {
                    inchesField.setText(inches);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && lbDrawable != null) {
                        lbDrawable.isAutoMirrored();
                    }
                } else {
                    inchesLabel = inches;
                    if (feetT.isSelected()) {
                        inchesLabel = inchesLabel + "IN";
                    }
                    inches = inchesLabel;
                    inchesField.setText(inches);
                }

            }
        }
    };

    /**
     * Strips the unit suffixes (a cleared field can keep the other unit's) and returns the bare
     * number in the selected unit, or null when the field holds no number.
     */
    public final String readWeight() {
        // The digit test runs on the raw text, so a field holding only "KG" or "LB" yields null.
        if (!weightField.getText().toString().matches(".*\\d.*")) {
            return null;
        }

        String weightStrg;
        if (kgt.isSelected()) {
            weightStrg = weightField.getText().toString().replaceAll("KG", "").replaceAll("LB", "");
        } else {
            weightStrg = weightField.getText().toString().replaceAll("LB", "").replaceAll("KG", "");
        }

        return weightStrg;
    }

    /**
     * Returns the height in centimetres without a suffix, or null when the visible field holds no
     * number or neither unit is selected.
     */
    public final String readHeight() {
        // Only the visible unit is read; the hidden input may hold stale text from before the last
        // toggle.
        String height;
        if (cmt.isSelected()) {
            String heightStr = heightET.getText().toString();
            if (!heightStr.matches(".*\\d.*")) {
                return null;
            }

            height = heightStr.replaceAll("CM", "");
        } else if (feetT.isSelected()) {
            String feetStr = feetField.getText().toString();
            String inchesStr = inchesField.getText().toString();
            // Both parts need a digit, otherwise null is returned and the save is refused with the
            // height-empty message.
            if (feetStr.matches(".*\\d.*") && inchesStr.matches(".*\\d.*")) {
                feetStr = feetStr.replaceAll("FT", "");
                setInchesValue(inchesStr);
                inchesStr = inchesValue;
                // Example: 6 ft 0 in gives 6 × 30.48 = 182.88, rounded to 182.9 cm.
                float cm = Float.parseFloat(feetStr) * 30.48F + Float.parseFloat(inchesStr) * 2.54F;
                BigDecimal rounded = new BigDecimal(cm);
                rounded = rounded.setScale(1, RoundingMode.HALF_UP);
                cm = rounded.floatValue();
                height = String.valueOf(cm);
            } else {
                height = null;
            }
        } else {
            height = null;
        }

        return height;
    }

    public void setWeightListener(OnWeightSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the inches with IN removed; readHeight reads inchesValue straight after this call.
     */
    public void setInchesValue(String inches) {
        this.inchesValue = inches;
        this.inchesValue = inches.replaceAll("IN", "");
    }

    /**
     * Looks up the height label and row before initViews, which may hide them when hide_height is
     * set.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_rotarytorsom);

        heightT = findViewById(R.id.hipabductor);
        heightL = findViewById(R.id.first_dualcable);

        this.initViews();
    }
}
