/*
 * Reads one SOAP reply row into final text fields in the constructor, passing each property
 * through text so that a null becomes "". The fields and getters are named after form controls
 * rather than reply keys, and each getter name matches an InspectionRecord setter alias:
 * getCheckOne pairs with setCheckOne, getOwner with setOwner and getNoteTwo with setNoteTwo. An
 * instance cannot change once built, because every field is final and there are no setters.
 */
package app.model;

import org.ksoap2.serialization.SoapObject;

/**
 * The last inspection of a work (getWorkDetailsMob_MIS_New), used to pre-fill the inspection
 * form. The reply keys are the InsertInspDrishti parameter names of the same values; a key
 * missing from the reply reads as "".
 */
public class WorkDetailsNew {

    /**
     * Static Class reference for this type, not per-instance state.
     */
    public static Class clazz = WorkDetailsNew.class;

    /**
     * Every field is final and must be assigned exactly once in the constructor, so adding a field
     * also means adding its text call there.
     */
    private final String checkOne;
    private final String checkTwo;
    private final String checkThree;
    private final String checkFour;
    private final String checkFive;
    private final String checkSix;
    private final String checkSeven;
    private final String note;
    private final String groupTwo;
    private final String groupThree;
    private final String groupFive;
    private final String groupOne;
    private final String owner;
    private final String dateOne;
    private final String address;
    private final String dateFour;
    private final String groupFour;
    private final String remark;
    private final String dateTwo;
    private final String detail;
    private final String dateThree;
    private final String yesNo;
    private final String stage;
    private final String inspection;
    private final String satisfaction;
    private final String spinnerFive;
    private final String quantity;
    private final String spinnerThree;
    private final String length;
    private final String spinnerFour;
    private final String width;
    private final String spinnerSix;
    private final String depth;
    private final String spinnerSeven;
    private final String height;
    private final String spinnerEight;
    private final String weight;
    private final String spinnerNine;
    private final String count;
    private final String spinnerTen;
    private final String total;
    private final String noteTwo;

    /**
     * Each key is matched exactly as written, including the leading underscore and the letter
     * case; for example, "_yantrikcontRefDt" is spelled with a lower-case c. A property that comes
     * back null leaves its field as "".
     */
    public WorkDetailsNew(SoapObject row) {
        this.checkOne = text(row, "_CE_P");
        this.checkTwo = text(row, "_SE_P");
        this.checkThree = text(row, "_EE_P");
        this.checkFour = text(row, "_AE_P");
        this.checkFive = text(row, "_JE_P");
        this.checkSix = text(row, "_CN_P");
        this.checkSeven = text(row, "_CR_P");
        this.note = text(row, "_WPart");
        this.groupTwo = text(row, "_machine");
        this.groupThree = text(row, "_manpower");
        // Each read is independent, so the order has no effect; groupFive is filled from
        // _SamagriSt before groupOne is filled from _asanikSt.
        this.groupFive = text(row, "_SamagriSt");
        this.groupOne = text(row, "_asanikSt");
        // owner, address, remark and detail take reference numbers from their reply keys. The
        // InspectionRecord setters with the same names write enggRefNo, enggSabedakRefNo,
        // mechRefNo and mechSabedakRefNo.
        this.owner = text(row, "_asanikRefNo");
        this.dateOne = text(row, "_asanikRefDt");
        this.address = text(row, "_asanikContRefNo");
        this.dateFour = text(row, "_asanikContRefDt");
        this.groupFour = text(row, "_yantrikSt");
        this.remark = text(row, "_yantrikRefNo");
        this.dateTwo = text(row, "_yantrikRefDt");
        this.detail = text(row, "_yantrikContRefNo");
        this.dateThree = text(row, "_yantrikcontRefDt");
        this.yesNo = text(row, "_QCInfoSt");
        this.stage = text(row, "_QTSpecSt");
        this.inspection = text(row, "_labSt");
        this.satisfaction = text(row, "_WorkProgSt");
        this.spinnerFive = text(row, "_BhuSt");
        // Each status key ending in St is followed by its remark key ending in Rmk. The status
        // goes into a spinner field and the remark into the paired field; for example, _BhuSt goes
        // into spinnerFive and _BhuRmk into quantity.
        this.quantity = text(row, "_BhuRmk");
        this.spinnerThree = text(row, "_JanawrodhSt");
        this.length = text(row, "_JanawrodhRmk");
        this.spinnerFour = text(row, "_AtikrmanSt");
        this.width = text(row, "_AtikrmanRmk");
        this.spinnerSix = text(row, "_JaljamabSt");
        this.depth = text(row, "_JaljamabRmk");
        this.spinnerSeven = text(row, "_VpoleSt");
        this.height = text(row, "_VpoleRmk");
        this.spinnerEight = text(row, "_TreeProbSt");
        this.weight = text(row, "_TreeProbRmk");
        this.spinnerNine = text(row, "_OtherProbSt");
        this.count = text(row, "_OtherProbRmk");
        this.spinnerTen = text(row, "_DeptProbSt");
        this.total = text(row, "_DeptProbRmk");
        this.noteTwo = text(row, "_Remarks");
    }

    /**
     * Shared null-to-empty conversion. Any non-null value becomes its toString() text, so every
     * field holds a String.
     */
    private static String text(SoapObject row, String key) {
        Object value = row.getProperty(key);
        return value == null ? "" : value.toString();
    }

    /**
     * Plain reads of the values set in the constructor. They never return null, because text never
     * does.
     */
    public String getCheckOne() { return checkOne; }
    public String getCheckTwo() { return checkTwo; }
    public String getCheckThree() { return checkThree; }
    public String getCheckFour() { return checkFour; }
    public String getCheckFive() { return checkFive; }
    public String getCheckSix() { return checkSix; }
    public String getCheckSeven() { return checkSeven; }
    public String getNote() { return note; }
    public String getGroupTwo() { return groupTwo; }
    public String getGroupThree() { return groupThree; }
    public String getGroupFive() { return groupFive; }
    public String getGroupOne() { return groupOne; }
    public String getOwner() { return owner; }
    public String getDateOne() { return dateOne; }
    public String getAddress() { return address; }
    public String getDateFour() { return dateFour; }
    public String getGroupFour() { return groupFour; }
    public String getRemark() { return remark; }
    public String getDateTwo() { return dateTwo; }
    public String getDetail() { return detail; }
    public String getDateThree() { return dateThree; }
    public String getYesNo() { return yesNo; }
    public String getStage() { return stage; }
    public String getInspection() { return inspection; }
    public String getSatisfaction() { return satisfaction; }
    public String getSpinnerFive() { return spinnerFive; }
    public String getQuantity() { return quantity; }
    public String getSpinnerThree() { return spinnerThree; }
    public String getLength() { return length; }
    public String getSpinnerFour() { return spinnerFour; }
    public String getWidth() { return width; }
    public String getSpinnerSix() { return spinnerSix; }
    public String getDepth() { return depth; }
    public String getSpinnerSeven() { return spinnerSeven; }
    public String getHeight() { return height; }
    public String getSpinnerEight() { return spinnerEight; }
    public String getWeight() { return weight; }
    public String getSpinnerNine() { return spinnerNine; }
    public String getCount() { return count; }
    public String getSpinnerTen() { return spinnerTen; }
    public String getTotal() { return total; }
    public String getNoteTwo() { return noteTwo; }
}
