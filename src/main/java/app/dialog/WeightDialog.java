/*
 * Dialog for logging a body weight on a chosen date, entered in kilograms or pounds. The unit
 * choice lives in the PrefStore flag tag_is_kg. The unit buttons write it, the text watcher reads
 * it to pick a limit, and setupDateAndUnit reads it to restore the buttons; the buttons also
 * convert the typed number between units. onCreate must run initViews first, then attach
 * listeners, and finish with setupDateAndUnit. Saving stores the value in kilograms in
 * WeightStore, keyed by date, updates the current, heaviest and lightest weight preferences, then
 * calls the save listener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.workout.play.goal.fitness.R;

import app.db.WeightStore;
import app.db.WeightConstants;
import app.fitness.DateUtils;
import app.fitness.LogHelper;
import app.fitness.PrefStore;
import app.model.WeightRecord;

import high.seatedcalfmachine.thoracicbreathing.LatcWraper;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 *体重输入框
 */
public class WeightDialog extends Dialog {
    /**
     * Selected date parts. month is 1-based (the picker's 0-based month plus one), and all three
     * start from today in setupDateAndUnit.
     */
    public int year;
    public int month;
    public int day;
    /**
     * The sequence passed to beforeTextChanged; afterTextChanged reads its length to decide
     * whether to trim the entry.
     */
    public CharSequence lastSequence;

    public interface OnSaveListener {
        void onSave();
    }

    public EditText weightInput;
    /**
     * Optional; when null, a save completes without a callback.
     */
    public OnSaveListener saveListener;
    public TextView cancelButton;
    public TextView saveButton;
    public TextView kgButton;
    public TextView lbButton;
    /**
     * Result of the latest check in the text watcher; the save click shows an error instead of
     * saving while it is false.
     */
    public boolean canSave = true;
    /**
     * Set by either unit button; the next tap on the input clears it and strips the unit suffix
     * once.
     */
    public boolean unitChanged;
    public TextView weightError;

    public boolean viewOpaque;
    /**
     * Scratch strings of the focus listener: strippedText is the text without units, focusText and
     * pendingText are the text before and after a suffix is added.
     */
    public String strippedText;
    public String focusText;
    public String pendingText;
    public int paddingLeft;
    public String clickedText;
    public View.OnClickListener inputClickListener = new View.OnClickListener() {
        /**
         * 通用点击
         * @param view
         */
        @Override
        public void onClick(View view) {
            // Example: after a unit click, tapping "72.5KG" sets "72.5" with the cursor at index
            // 4. Texts longer than six characters get the cursor at 6 instead.
            if (unitChanged) {
                unitChanged = false;
                String text = weightInput.getText().toString();
                clickedText = text;
                clickedText = clickedText.replaceAll("KG", "");
                clickedText = clickedText.replaceAll("LB", "");
                weightInput.setText(clickedText);
                if (view != null) {
                    view.getTouchables();
                }
                if (clickedText.length() > 6) {
                    weightInput.setSelection(6);
                } else {
                    moveCursorToEnd(clickedText);
                }
            }
        }

        /**
         * 移动光标到结束位置
         * @param targetText
         */
        public void moveCursorToEnd(String targetText) {
            weightInput.setSelection(targetText.length());
        }
    };

    /**
     * 选中焦点位置
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // With KG selected, gaining focus turns "72.5KG" into "72.5" and losing it turns it
            // back into "72.5KG". Each setText here also fires the text watcher, which strips
            // units before parsing.
            String weightText = weightInput.getText().toString();
            if (v != null) {
                viewOpaque = v.isOpaque();
            }
            String rawText = weightText.replaceAll("KG", "");
            applyCleanText(rawText, v);
            applyFocus(hasFocus, strippedText);
        }

        /**
         * 应用干净文本
         * @param text
         * @param v
         */
        public void applyCleanText(String text, View v) {
            strippedText = text;
            strippedText = strippedText.replaceAll("LB", "");
            if (v != null) {
                paddingLeft = v.getPaddingLeft();
            }
        }

        /**
         * 应用焦点
         * @param hasFocus
         * @param textWithoutUnit
         */
        public void applyFocus(boolean hasFocus, String textWithoutUnit) {
            focusText = textWithoutUnit;
            if (hasFocus) {
                String displayText = focusText;
                weightInput.setText(displayText);
            } else {
                // The unit handlers and setupDateAndUnit always select one button and deselect the
                // other, so exactly one suffix is appended.
                if (kgButton.isSelected()) {
                    focusText += "KG";
                }
                applyLbSuffix(focusText);
                // focusText ends up equal to the displayed text, suffix included.
                focusText = pendingText;
            }
        }

        /**
         * 应用LB
         * @param targetText
         */
        public void applyLbSuffix(String targetText) {
            pendingText = targetText;
            if (lbButton.isSelected()) {
                pendingText += "LB";
            }
            String toDisplay = pendingText;
            weightInput.setText(toDisplay);
        }
    };

    /**
     * 为 true 时 initViews 会先调用 resetPreferences
     */
    public static boolean resetEnabled = false;

    /**
     * LB点击
     */
    public View.OnClickListener lbSelectListener = new View.OnClickListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // Marks the text as carrying a unit, so the next tap on the input strips it.
            unitChanged = true;
            // Saved first: the text watcher checks the converted value against this unit's limit.
            updatePrefs();
            // Converts only when switching from KG; clicking LB while it is already selected
            // leaves the number alone.
            if (!lbButton.isSelected()) {
                String text = weightInput.getText().toString();
                String clean = text.replaceAll("KG", "");
                // A text without a digit (a lone ".") is no weight to convert.
                if (clean.matches(".*\\d.*")) {
                    float weightFloat = Float.parseFloat(clean);
                    LogHelper.logError("TAG", "LB  weightFloat: " + weightFloat);
                    // Rounds half up to one decimal: 70 × 2.2046225 ≈ 154.32 gives 154.3.
                    float convert2LB = new BigDecimal(weightFloat * 2.2046225f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    String value = String.valueOf(convert2LB);
                    weightInput.setText(value);
                }
            }
            selectLb();
            if (v != null) {
                paddingLeft = v.getScrollBarStyle();
            }
            kgButton.setSelected(false);
            hideKeyboard(weightInput);
            if (v != null) {
                v.getDrawingTime();
            }
        }

        public void selectLb() {
            lbButton.setSelected(true);
        }

        private void updatePrefs() {
            PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_kg", false);
        }
    };

    /**
     * KG点击
     */
    public View.OnClickListener kgSelectListener = new View.OnClickListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // Mirrors the LB handler: the flag is written first, and the number is converted only
            // when switching from LB.
            unitChanged = true;
            updatePrefs();
            if (!kgButton.isSelected()) {
                String text = weightInput.getText().toString();
                String clean = text.replaceAll("LB", "");
                if (clean.matches(".*\\d.*")) {
                    float weightFloat = Float.parseFloat(clean);
                    LogHelper.logError("TAG", "KG  weightFloat: " + weightFloat);
                    // Example: 154.3 × 0.4535924 ≈ 69.989 rounds to 70.0, so 70 KG survives a
                    // round trip through LB.
                    float convert2KG = new BigDecimal(weightFloat * 0.4535924f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    String value = String.valueOf(convert2KG);
                    weightInput.setText(value);
                }
            }
            selectKg(v);
        }

        public void selectKg(View v) {
            lbButton.setSelected(false);
            if (v != null) {
                v.getRotationY();
            }
            kgButton.setSelected(true);
            if (v != null) {
                viewOpaque = v.canScrollVertically(0);
            }
            hideKeyboard(weightInput);
            if (v != null) {
                v.getTag();
            }
        }

        private void updatePrefs() {
            PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_kg", true);
        }
    };
    public TextView dateView;

    public WeightDialog(Context context) {
        super(context, R.style.overheadtrice);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come first because it inflates the layout and assigns every view field
        // used below.
        initViews();
        bindListeners();
        weightInput.setOnClickListener(inputClickListener);
        weightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the sequence held from before the edit is longer than six characters, the
                // character at index 5 is removed, the text is set again and the cursor goes to
                // index 6.
                if (lastSequence.length() > 6) {
                    s.delete(5, 6);
                    weightInput.setText(s);
                    weightInput.setSelection(6);
                }
                String text = s.toString();
                // Without a digit (empty, a lone "." or a bare unit) there is no weight yet to check or save.
                if (!text.matches(".*\\d.*"))  {
                    canSave = false;
                    saveButton.setEnabled(false);
                    saveButton.setTextColor(0xFF20D391);
                } else {
                    // The limit depends on the stored unit flag, which the unit handlers update
                    // before converting the text.
                    boolean isKg = PrefStore.getInstance(LatcWraper.getInstance()).getBoolean("tag_is_kg", true);
                    // Units are stripped before parsing, because losing focus appends KG or LB to
                    // the text.
                    final String ignoreText = text.replaceAll("KG", "");
                    final String cleanText = ignoreText.replaceAll("LB", "");
                    float weight = Float.valueOf(cleanText);
                    if (isKg) {
                        // Kilogram entries of 997 or more are rejected, and so are pound entries
                        // of 2200 or more. For example, 150 passes in either unit, while 1000
                        // fails only as KG.
                        if (weight >= 997) {
                            canSave = false;
                            weightError.setVisibility(View.VISIBLE);
                            saveButton.setEnabled(false);
                            saveButton.setTextColor(0xFF20D391);
                        } else {
                            canSave = true;
                            weightError.setVisibility(View.INVISIBLE);
                            saveButton.setEnabled(true);
                            saveButton.setTextColor(0xFF20D391);
                        }
                    } else {
                        if (weight >= 2200) {
                            canSave = false;
                            weightError.setVisibility(View.VISIBLE);
                            saveButton.setEnabled(false);
                            saveButton.setTextColor(0xFF20D391);
                        } else {
                            canSave = true;
                            weightError.setVisibility(View.INVISIBLE);
                            saveButton.setEnabled(true);
                            saveButton.setTextColor(0xFF20D391);
                        }
                    }
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses on both paths, so the error toast appears after the dialog is gone.
                dismiss();
                String text = weightInput.getText().toString();
                if (TextUtils.isEmpty(text) || !canSave) {
                    // 提示错误
                    Toast.makeText(getContext(), getContext().getString(R.string.bendelbowssligh), Toast.LENGTH_LONG).show();
                } else {
                    // dateStr is unpadded (month 3, day 5 in year Y gives Y-3-5) and is the key
                    // for lookup, insert and update. ymdValue zero-pads to Y0305 and is stored as
                    // a number, so rows order by date.
                    final String dateStr = year + "-" + month + "-" + day;
                    String monthStr = month < 10 ? "0" + month : "" + month;
                    String dayStr = day < 10 ? "0" + day : "" + day;
                    String ymdValue = year + "" + monthStr + dayStr;

                    final WeightRecord latestWeight = WeightStore.getInstance(getContext()).findByDate(dateStr);
                    final String ignoreText = text.replaceAll("KG", "");
                    final String cleanText = ignoreText.replaceAll("LB", "");
                    float weight = Float.valueOf(cleanText);
                    // LB input is converted to KG before storing, so the table and the current,
                    // heaviest and lightest preferences always hold kilograms. The unit flag is
                    // also rewritten to match the selected button.
                    if (!kgButton.isSelected()) {
                        PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_kg", false);
                        weight = new BigDecimal(weight * 0.4535924f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    } else {
                        PrefStore.getInstance(LatcWraper.getInstance()).putBoolean("tag_is_kg", true);
                    }
                    // A record whose date equals dateStr gets the new weight and save time;
                    // otherwise a row is inserted with the text date, the numeric date, the weight
                    // and the save time.
                    if (!dateStr.equals(latestWeight.getDate())) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(WeightConstants.dateColumn, dateStr);
                        contentValues.put(WeightConstants.ymdValueColumn, Long.parseLong(ymdValue));
                        contentValues.put(WeightConstants.weightColumn, weight);
                        contentValues.put(WeightConstants.setMillisColumn, System.currentTimeMillis());
                        WeightStore.getInstance(getContext()).insertIfNotNull(contentValues);
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(WeightConstants.weightColumn, weight);
                        contentValues.put(WeightConstants.setMillisColumn, System.currentTimeMillis());
                        WeightStore.getInstance(getContext()).updateByDate(contentValues, dateStr);
                    }

                    //设置本地存储当前体重
                    PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_current_weight", weight);
                    // A stored 0 counts as no value yet. Example: with heaviest 80 and lightest 0,
                    // a new weight of 70 keeps heaviest at 80 and sets lightest to 70.
                    float heaviestValue = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_heaviest");
                    float lightestValue = PrefStore.getInstance(LatcWraper.getInstance()).getFloat("tag_lightest");
                    if ((heaviestValue == 0) || (weight > heaviestValue)) {
                        PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_heaviest", weight);
                    }
                    if ((lightestValue == 0) || (weight < lightestValue)) {
                        PrefStore.getInstance(LatcWraper.getInstance()).putFloat("tag_lightest", weight);
                    }
                    // Called only after the store and preferences are written, so the listener
                    // sees the new weight.
                    if (saveListener != null) {
                        saveListener.onSave();
                    }
                }

            }
        });

        // Runs last: it restores the unit selection from the flag and focuses the input, which
        // fires the focus listener bound above.
        setupDateAndUnit();
    }

    public void setSaveListener(OnSaveListener onSaveListener) {
        saveListener = onSaveListener;
    }

    public void initViews() {
        if (isResetEnabled()) {
            resetPreferences();
        }

        setContentView(R.layout.re_outerthighab);
        dateView = (TextView) findViewById(R.id.chestpressmachi);
        cancelButton = (TextView) findViewById(R.id.forwardjumpste);
        saveButton = (TextView) findViewById(R.id.basicstheory_le);
        weightInput = (EditText) findViewById(R.id.ent_olympicweig);
        kgButton = (TextView) findViewById(R.id.hamstrin);
        lbButton = (TextView) findViewById(R.id.rollermemberpiv);
        weightError = (TextView) findViewById(R.id.low_standingbic);

        // KG starts selected; setupDateAndUnit then replaces this with the stored choice.
        kgButton.setSelected(true);
        // Asks for the keyboard to be shown when the dialog window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 重制数据
     */
    public void resetPreferences() {
        shellSort(null);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = LatcWraper.getAppContext().getSharedPreferences("lchestpressdeco", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("flatIncline", "displayStem");
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit();
    }

    public final boolean isResetEnabled() {
        return resetEnabled;
    }

    public void bindListeners() {
        kgButton.setOnClickListener(kgSelectListener);
        lbButton.setOnClickListener(lbSelectListener);
        weightInput.setOnFocusChangeListener(focusListener);
    }

    public void setupDateAndUnit() {
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while the picker is open and shown again once a date is
                // set.
                hideKeyboard(weightInput);
                Calendar cal = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int iyear, int monthOfYear, int dayOfMonth) {
                        LogHelper.logError("TAG", "onDateSet  iyear :  " + iyear + " , monthOfYear : " + monthOfYear + " , dayOfMonth : " + dayOfMonth);
                        // The picker's monthOfYear is 0-based, hence the +1 for both the label and
                        // the month field.
                        dateView.setText(iyear + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        year = iyear;
                        month = monthOfYear + 1;
                        day = dayOfMonth;
                        showKeyboard(weightInput);
                    }
                };
                // The picker always opens on today, not on the date chosen earlier.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.lcablecolumn_ch, listener, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                final DatePicker datePicker = datePickerDialog.getDatePicker();
                if (datePicker != null) {
                    // Caps the picker at the current time, so future dates cannot be chosen.
                    datePicker.setMaxDate(new Date().getTime());
                }
                datePickerDialog.show();
            }
        });

        String currentDate = DateUtils.formatDate(System.currentTimeMillis());
        // Expects formatDate to return numeric year, month and day separated by dashes.
        year = Integer.parseInt(currentDate.split("-")[0]);
        month = Integer.parseInt(currentDate.split("-")[1]);
        day = Integer.parseInt(currentDate.split("-")[2]);
        dateView.setText(currentDate);
        showKeyboard(weightInput);
        // setFlags replaces all paint flags with the underline flag, so antialiasing has to be
        // switched back on next.
        dateView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        dateView.getPaint().setAntiAlias(true);

        // Restores the stored unit by setting the selection directly instead of through the click
        // handlers, so the input text is not converted. The flag defaults to KG.
        if (PrefStore.getInstance(LatcWraper.getInstance()).getBoolean("tag_is_kg", true)) {
            kgButton.performLongClick();
            kgButton.setSelected(true);
            lbButton.setSelected(false);
        } else {
            lbButton.performLongClick();
            lbButton.setSelected(true);
            kgButton.setSelected(false);
        }
    }

    /**
     * A null InputMethodManager leaves the keyboard as it is.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点
     * @param view
     */
    public static void showKeyboard(View view) {
        // toggleSoftInput flips the keyboard state, so an already visible keyboard gets hidden.
        // requestFocus also fires focusListener, which strips the unit suffix.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.toggleSoftInput(0, 0);
        }
    }
    
    /**
     * 希尔排序
     * @param array
     */
    public static void shellSort(int[] array) {
        // Halves the gap on each pass (length 8 gives 4, 2, 1) and moves each element back by gap
        // steps while it is smaller than the one gap places earlier. The final pass with gap 1 is
        // a plain insertion sort, leaving the array ascending.
        int len = array.length;
        int gap = len;
        while (true) {
            gap /= 2;
            if (gap <= 0) {
                break;
            }
            for (int i = gap; i < array.length; i++) {
                int j = i;
                while (j - gap >= 0 && array[j] < array[j - gap]) {
                    //swap的作用
                    swapElements(array, j, j - gap);
                    updateGap(j, gap);
                    // updateGap stores j - gap in the shared static shiftedIndex, which is read
                    // back at once as the next position.
                    j = shiftedIndex;
                }
            }
        }
    }

    /**
     * Written only by updateGap and read right after by shellSort.
     */
    public static int shiftedIndex;
    
    public static void updateGap(int index, int offset) {
        shiftedIndex = index;
        shiftedIndex = index - offset;
    }

    /**
     * Swaps with additions and subtractions instead of a temporary: a=3, b=5 becomes a=8, then
     * b=3, then a=5. int overflow wraps and cancels out. i and j must differ, or the element
     * becomes 0.
     */
    public static void swapElements(int[] array, int i, int j) {
        array[i] += array[j];
        array[j] = array[i] - array[j];
        array[i] -= array[j];
    }
}
