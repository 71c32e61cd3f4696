/*
 * Holds every column of one pending inspection as a String, with no checks or conversions. Several
 * setter names and getter names write and read one shared field, so a value set through any alias
 * is seen by every getter of that field, and the setter called last wins. No field depends on
 * another. The record is a set of text values filled in one at a time, and only getPendingText
 * derives anything.
 */
package app.model;

/**
 * One row of the UploadData table: a locally saved inspection waiting for upload. Most columns
 * have several setter/getter names: the names the screens, the database helper and the upload
 * use for the same column. Every value starts as "", never null.
 */
public class InspectionRecord {

    /**
     * Static Class reference shared by all instances, not per-record state.
     */
    public static Class clazz = InspectionRecord.class;

    /**
     * Every field starts as "", so a record that is never filled still yields empty text. The
     * setters do not guard against null, so passing null replaces the "" with null.
     */
    private String id = "";
    private String schemeCode = "";
    private String schemeName = "";
    private String workCode = "";
    private String workName = "";
    private String itemId = "";
    private String itemName = "";
    private String workStatusCode = "";
    private String workStatusName = "";
    private String remarks = "";
    private String adminRemarks = "";
    private String uploadBy = "";
    private String photo = "";
    private String photo1 = "";
    private String photo3 = "";
    private String photo4 = "";
    private String lat = "";
    private String lon = "";
    private String zoneCode = "";
    private String circleCode = "";
    private String divCode = "";
    private String inspBy = "";
    private String inspNote = "";
    private String inspectionDateTime = "";
    private String inspectionOfficerName = "";
    private String inspectionOfficerRole = "";
    private String mukhyaAbiyanta = "";
    private String adhikchakAbiyanta = "";
    private String karyaPalakAbiyanta = "";
    private String sahayakAbiyanta = "";
    private String kaniyeAbiyanta = "";
    private String sambedak = "";
    private String sambedakPratinidhi = "";
    private String officersRemarks = "";
    private String radioGroupMachineStatus = "";
    private String radioGroupMenpowerStatus = "";
    private String radioGroupEnggStatus = "";
    private String enggRefNo = "";
    private String enggDate = "";
    private String enggSabedakRefNo = "";
    private String enggSabedakDate = "";
    private String radioGroupMechStatus = "";
    private String mechRefNo = "";
    private String mechDate = "";
    private String mechSabedakRefNo = "";
    private String mechSabedakDate = "";
    private String qualityControlByKarpalakAbiyanta = "";
    private String qualitySpeclizeApplicationStatus = "";
    private String qcLabPlaceStatus = "";
    private String workStatus = "";
    private String statusBhuAdhigarhan = "";
    private String remarksBhuAdhigarhan = "";
    private String statusJanabrodh = "";
    private String remarksJanabrodh = "";
    private String statusAtikarman = "";
    private String remarksAtikarman = "";
    private String statusJaljamab = "";
    private String remarksJaljamab = "";
    private String statusPoleShifting = "";
    private String remarksPoleShifting = "";
    private String statusPaatan = "";
    private String remarksPaatan = "";
    private String statusOthersFactor = "";
    private String remarksOthersFactor = "";
    private String remarksOthers = "";
    private String statusOthersDeptNoc = "";
    private String remarksOthersDeptNoc = "";
    private String schemeHeadId = "";
    private String yearId = "";
    private String workFormId = "";
    private String radioGroupMeterialStatus = "";
    private String othersSchemeHeadRemarks = "";
    private String inspectionPlacesOthers = "";
    private String estimatedCost = "";

    /**
     * Leaves every field at "", so callers can fill the record through the setters in any order.
     */
    public InspectionRecord() {
    }

    /** Text shown after "Pending upload:" in the pending list. */
    public String getPendingText() {
        // Falls back to the id when the work name is null or empty. For example, workName "" with
        // id "42" gives "42", while workName "Road repair" gives that name. The null check matters
        // because setWorkName accepts null. If both are empty, the text is empty.
        return workName == null || workName.isEmpty() ? id : workName;
    }

    // id
    public String getId() { return id; }
    /**
     * Four setters write id, and whichever ran last decides what getId and getPendingText return.
     */
    public void setId(String value) { this.id = value; }
    public void setRecordId(String value) { this.id = value; }
    public void setEditRecordId(String value) { this.id = value; }
    public void setInspectionId(String value) { this.id = value; }

    // SchemeCode (also written to SchemeIDADM)
    public String getSchemeCode() { return schemeCode; }
    /**
     * Returns the same field as getSchemeCode.
     */
    public String getSchemeId() { return schemeCode; }
    public void setSchemeCode(String value) { this.schemeCode = value; }
    /**
     * setSchemeIdAdm, setSchemeId and setSchemeCode overwrite one another, so calling any of them
     * after another replaces the earlier code.
     */
    public void setSchemeIdAdm(String value) { this.schemeCode = value; }
    public void setSchemeId(String value) { this.schemeCode = value; }

    // SchemeName
    public String getSchemeName() { return schemeName; }
    /**
     * Only one setter writes schemeName. It is not tied to schemeCode, so changing the code leaves
     * the name as it was.
     */
    public void setSchemeName(String value) { this.schemeName = value; }

    // WorkCode
    public String getWorkCode() { return workCode; }
    /**
     * Reads workCode, the same value getWorkCode returns.
     */
    public String getWorkId() { return workCode; }
    public void setWorkCode(String value) { this.workCode = value; }

    // WorkName
    public String getWorkName() { return workName; }
    /**
     * workName also drives getPendingText, so leaving it empty makes the pending list show the id
     * instead.
     */
    public void setWorkName(String value) { this.workName = value; }

    // ItemID
    public String getItemId() { return itemId; }
    public void setItemId(String value) { this.itemId = value; }

    // ItemName
    public String getItemName() { return itemName; }
    public void setItemName(String value) { this.itemName = value; }

    // WorkStatusCode
    public String getWorkStatusCode() { return workStatusCode; }
    /**
     * workStatusCode and workStatusName are separate fields with one setter each, so setting the
     * code does not update the name, and neither is the workStatus field further down.
     */
    public void setWorkStatusCode(String value) { this.workStatusCode = value; }

    // WorkStatusName
    public String getWorkStatusName() { return workStatusName; }
    public void setWorkStatusName(String value) { this.workStatusName = value; }

    // Remarks, non-admin roles
    public String getRemarks() { return remarks; }
    /**
     * getRemarks and getWorkRemarks read one field, which both setRemarks and setWorkRemarks
     * write.
     */
    public String getWorkRemarks() { return remarks; }
    public void setRemarks(String value) { this.remarks = value; }
    public void setWorkRemarks(String value) { this.remarks = value; }

    // Remarks, admin roles
    public String getAdminRemarks() { return adminRemarks; }
    /**
     * getAdminRemarks, getSchemeRemarks and getInspectedBy all return adminRemarks.
     * setInspRemarks, setSchemeRemarks and setInspectedBy all write it, so a value from any of the
     * three setters comes back from all three getters.
     */
    public String getSchemeRemarks() { return adminRemarks; }
    public String getInspectedBy() { return adminRemarks; }
    public void setInspRemarks(String value) { this.adminRemarks = value; }
    public void setSchemeRemarks(String value) { this.adminRemarks = value; }
    /**
     * Writes adminRemarks, not inspBy. The inspector name is stored through setInspBy or
     * setInspector below.
     */
    public void setInspectedBy(String value) { this.adminRemarks = value; }

    // UploadBy
    public String getUploadBy() { return uploadBy; }
    public void setUploadBy(String value) { this.uploadBy = value; }
    /**
     * Stores into uploadBy, so getUploadBy returns the user id whenever this setter ran last.
     */
    public void setUserId(String value) { this.uploadBy = value; }

    // Photo, Photo1, Photo3, Photo4 (Base64 text)
    public String getImage1() { return photo; }
    public void setPhoto(String value) { this.photo = value; }
    public String getImage2() { return photo1; }
    public void setPhoto1(String value) { this.photo1 = value; }
    /**
     * Writes photo1, the same field as setPhoto1. There is no separate photo2 field, so a later
     * call to either setter replaces the other's image.
     */
    public void setPhoto2(String value) { this.photo1 = value; }
    public String getSobImage1() { return photo3; }
    public void setPhoto3(String value) { this.photo3 = value; }
    public String getSobImage2() { return photo4; }
    public void setPhoto4(String value) { this.photo4 = value; }

    // lat, lon
    public String getLatitude() { return lat; }
    public void setLat(String value) { this.lat = value; }
    public void setLatitude(String value) { this.lat = value; }
    public String getLongitude() { return lon; }
    /**
     * setLon and setLongitude both write lon, just as setLat and setLatitude both write lat.
     */
    public void setLon(String value) { this.lon = value; }
    public void setLongitude(String value) { this.lon = value; }

    // ZoneCode
    public String getZoneCode() { return zoneCode; }
    /**
     * For zone, circle and division alike, the Id and Code names share one field.
     */
    public String getZoneId() { return zoneCode; }
    public void setZoneCode(String value) { this.zoneCode = value; }
    public void setZoneId(String value) { this.zoneCode = value; }

    // CircleCode
    public String getCircleCode() { return circleCode; }
    public String getCircleId() { return circleCode; }
    public void setCircleCode(String value) { this.circleCode = value; }
    public void setCircleId(String value) { this.circleCode = value; }

    // DivCode
    public String getDivCode() { return divCode; }
    public String getDivisionId() { return divCode; }
    public void setDivCode(String value) { this.divCode = value; }
    public void setDivisionCode(String value) { this.divCode = value; }
    /**
     * setDivCode, setDivisionCode and setDivisionId all write divCode.
     */
    public void setDivisionId(String value) { this.divCode = value; }

    // InspBy
    public String getInspBy() { return inspBy; }
    /**
     * Returns inspBy, which setInspector also writes.
     */
    public String getInspector() { return inspBy; }
    public void setInspBy(String value) { this.inspBy = value; }
    public void setInspector(String value) { this.inspBy = value; }

    // InspNote
    public String getInspNote() { return inspNote; }
    public void setInspNote(String value) { this.inspNote = value; }

    // InspectionDateTime
    public String getInspectionDateTime() { return inspectionDateTime; }
    /**
     * Returns the whole inspectionDateTime text; nothing is split off or trimmed.
     */
    public String getInspectionDate() { return inspectionDateTime; }
    public void setInspectionDateTime(String value) { this.inspectionDateTime = value; }
    /**
     * setSubmitTime and setDateTime also write inspectionDateTime, so whichever of the three
     * setters ran last decides the stored timestamp.
     */
    public void setSubmitTime(String value) { this.inspectionDateTime = value; }
    public void setDateTime(String value) { this.inspectionDateTime = value; }

    // InspectionOfficerName
    public String getInspectionOfficerName() { return inspectionOfficerName; }
    public void setInspectionOfficerName(String value) { this.inspectionOfficerName = value; }
    /**
     * Fills the officer name field under a second name.
     */
    public void setUserName(String value) { this.inspectionOfficerName = value; }

    // InspectionOfficerRole
    public String getInspectionOfficerRole() { return inspectionOfficerRole; }
    public void setInspectionOfficerRole(String value) { this.inspectionOfficerRole = value; }
    /**
     * Fills the officer role field under a second name.
     */
    public void setRole(String value) { this.inspectionOfficerRole = value; }

    // mukhya_abiyanta
    public String getMukhyaAbiyanta() { return mukhyaAbiyanta; }
    /**
     * Each of the seven fields here has a long-name getter, a short-name getter and two setters.
     * In order, getCeP, getSeP, getEeP, getAeP, getJeP, getCnP and getCrP pair with setCheckOne
     * through setCheckSeven.
     */
    public String getCeP() { return mukhyaAbiyanta; }
    public void setMukhyaAbiyanta(String value) { this.mukhyaAbiyanta = value; }
    /**
     * Named like WorkDetailsNew.getCheckOne, whose value comes from the _CE_P reply key.
     */
    public void setCheckOne(String value) { this.mukhyaAbiyanta = value; }

    // adhikchak_abiyanta
    public String getAdhikchakAbiyanta() { return adhikchakAbiyanta; }
    public String getSeP() { return adhikchakAbiyanta; }
    public void setAdhikchakAbiyanta(String value) { this.adhikchakAbiyanta = value; }
    public void setCheckTwo(String value) { this.adhikchakAbiyanta = value; }

    // karyaPalak_abiyanta
    public String getKaryaPalakAbiyanta() { return karyaPalakAbiyanta; }
    public String getEeP() { return karyaPalakAbiyanta; }
    public void setKaryaPalakAbiyanta(String value) { this.karyaPalakAbiyanta = value; }
    public void setCheckThree(String value) { this.karyaPalakAbiyanta = value; }

    // sahayak_abiyanta
    public String getSahayakAbiyanta() { return sahayakAbiyanta; }
    public String getAeP() { return sahayakAbiyanta; }
    public void setSahayakAbiyanta(String value) { this.sahayakAbiyanta = value; }
    public void setCheckFour(String value) { this.sahayakAbiyanta = value; }

    // kaniye_abiyanta
    public String getKaniyeAbiyanta() { return kaniyeAbiyanta; }
    public String getJeP() { return kaniyeAbiyanta; }
    public void setKaniyeAbiyanta(String value) { this.kaniyeAbiyanta = value; }
    public void setCheckFive(String value) { this.kaniyeAbiyanta = value; }

    // sambedak
    public String getSambedak() { return sambedak; }
    public String getCnP() { return sambedak; }
    public void setSambedak(String value) { this.sambedak = value; }
    public void setCheckSix(String value) { this.sambedak = value; }

    // sambedak_pratinidhi
    public String getSambedakPratinidhi() { return sambedakPratinidhi; }
    /**
     * Returns sambedakPratinidhi, which setCheckSeven also writes. WorkDetailsNew reads the
     * matching getCheckSeven value from _CR_P.
     */
    public String getCrP() { return sambedakPratinidhi; }
    public void setSambedakPratinidhi(String value) { this.sambedakPratinidhi = value; }
    public void setCheckSeven(String value) { this.sambedakPratinidhi = value; }

    // officers_remarks
    public String getOfficersRemarks() { return officersRemarks; }
    /**
     * Returns officersRemarks. setNote matches WorkDetailsNew.getNote, which reads _WPart, the key
     * that DristiReport serves through getPostName.
     */
    public String getWorkPart() { return officersRemarks; }
    public void setOfficersRemarks(String value) { this.officersRemarks = value; }
    public void setNote(String value) { this.officersRemarks = value; }

    // RadioGroupMachineStatus
    public String getMachineStatus() { return radioGroupMachineStatus; }
    /**
     * Each radio-group field has the getter named for its status, a second getter, the full setter
     * and a setGroupN alias. N does not follow field order: setGroupOne writes
     * radioGroupEnggStatus, setGroupTwo machine, setGroupThree manpower, setGroupFour
     * radioGroupMechStatus and setGroupFive radioGroupMeterialStatus.
     */
    public String getMachine() { return radioGroupMachineStatus; }
    public void setRadioGroupMachineStatus(String value) { this.radioGroupMachineStatus = value; }
    public void setGroupTwo(String value) { this.radioGroupMachineStatus = value; }

    // RadioGroupMenpowerStatus
    public String getMenpowerStatus() { return radioGroupMenpowerStatus; }
    public String getManpower() { return radioGroupMenpowerStatus; }
    public void setRadioGroupMenpowerStatus(String value) { this.radioGroupMenpowerStatus = value; }
    public void setGroupThree(String value) { this.radioGroupMenpowerStatus = value; }

    // RadioGroupMeterialStatus
    public String getMaterialStatus() { return radioGroupMeterialStatus; }
    /**
     * Returns the value that WorkDetailsNew reads from the _SamagriSt key into getGroupFive.
     */
    public String getSamagriStatus() { return radioGroupMeterialStatus; }
    public void setRadioGroupMeterialStatus(String value) { this.radioGroupMeterialStatus = value; }
    public void setGroupFive(String value) { this.radioGroupMeterialStatus = value; }

    // RadioGroupEnggStatus
    public String getEnggStatus() { return radioGroupEnggStatus; }
    public String getAsanikStatus() { return radioGroupEnggStatus; }
    public void setRadioGroupEnggStatus(String value) { this.radioGroupEnggStatus = value; }
    public void setGroupOne(String value) { this.radioGroupEnggStatus = value; }

    // engg_ref_no
    public String getEnggRefNo() { return enggRefNo; }
    public String getAsanikRefNo() { return enggRefNo; }
    public void setEnggRefNo(String value) { this.enggRefNo = value; }
    /**
     * Writes enggRefNo, matching WorkDetailsNew.getOwner, which reads _asanikRefNo. The alias name
     * says nothing about what the field holds.
     */
    public void setOwner(String value) { this.enggRefNo = value; }

    // engg_date
    public String getEnggDate() { return enggDate; }
    public String getAsanikRefDate() { return enggDate; }
    public void setEnggDate(String value) { this.enggDate = value; }
    /**
     * The setDateN aliases do not follow field order either: setDateOne writes enggDate,
     * setDateTwo mechDate, setDateThree mechSabedakDate and setDateFour enggSabedakDate.
     */
    public void setDateOne(String value) { this.enggDate = value; }

    // engg_sabedak_ref_no
    public String getEnggSabedakRefNo() { return enggSabedakRefNo; }
    public String getAsanikContRefNo() { return enggSabedakRefNo; }
    public void setEnggSabedakRefNo(String value) { this.enggSabedakRefNo = value; }
    /**
     * Writes enggSabedakRefNo, the value WorkDetailsNew reads from _asanikContRefNo into
     * getAddress.
     */
    public void setAddress(String value) { this.enggSabedakRefNo = value; }

    // engg_sabedak_date
    public String getEnggSabedakDate() { return enggSabedakDate; }
    public String getAsanikContRefDate() { return enggSabedakDate; }
    public void setEnggSabedakDate(String value) { this.enggSabedakDate = value; }
    public void setDateFour(String value) { this.enggSabedakDate = value; }

    // RadioGroupMechStatus
    public String getMechStatus() { return radioGroupMechStatus; }
    /**
     * Returns radioGroupMechStatus, the value WorkDetailsNew reads from _yantrikSt into
     * getGroupFour.
     */
    public String getYantrikStatus() { return radioGroupMechStatus; }
    public void setRadioGroupMechStatus(String value) { this.radioGroupMechStatus = value; }
    public void setGroupFour(String value) { this.radioGroupMechStatus = value; }

    // mech_ref_no
    public String getMechRefNo() { return mechRefNo; }
    public String getYantrikRefNo() { return mechRefNo; }
    public void setMechRefNo(String value) { this.mechRefNo = value; }
    /**
     * Writes mechRefNo, not a remarks field. getRemarks reads a different field altogether.
     */
    public void setRemark(String value) { this.mechRefNo = value; }

    // mech_date
    public String getMechDate() { return mechDate; }
    public String getYantrikRefDate() { return mechDate; }
    public void setMechDate(String value) { this.mechDate = value; }
    public void setDateTwo(String value) { this.mechDate = value; }

    // mech_sabedak_ref_no
    public String getMechSabedakRefNo() { return mechSabedakRefNo; }
    public String getYantrikContRefNo() { return mechSabedakRefNo; }
    public void setMechSabedakRefNo(String value) { this.mechSabedakRefNo = value; }
    /**
     * Writes mechSabedakRefNo, matching WorkDetailsNew.getDetail from _yantrikContRefNo.
     */
    public void setDetail(String value) { this.mechSabedakRefNo = value; }

    // mech_sabedak_date
    public String getMechSabedakDate() { return mechSabedakDate; }
    public String getYantrikContRefDate() { return mechSabedakDate; }
    public void setMechSabedakDate(String value) { this.mechSabedakDate = value; }
    public void setDateThree(String value) { this.mechSabedakDate = value; }

    // quality_control_by_karpalak_abiyanta
    public String getQualityControlByKarpalakAbiyanta() { return qualityControlByKarpalakAbiyanta; }
    public String getQcInfoStatus() { return qualityControlByKarpalakAbiyanta; }
    public void setQualityControlByKarpalakAbiyanta(String value) { this.qualityControlByKarpalakAbiyanta = value; }
    /**
     * setYesNo, setStage and setInspection fill the three quality fields in turn:
     * qualityControlByKarpalakAbiyanta, qualitySpeclizeApplicationStatus and qcLabPlaceStatus.
     */
    public void setYesNo(String value) { this.qualityControlByKarpalakAbiyanta = value; }

    // quality_speclize_application_status
    public String getQualitySpecializeApplicationStatus() { return qualitySpeclizeApplicationStatus; }
    public String getQtSpecStatus() { return qualitySpeclizeApplicationStatus; }
    public void setQualitySpecializeApplicationStatus(String value) { this.qualitySpeclizeApplicationStatus = value; }
    public void setStage(String value) { this.qualitySpeclizeApplicationStatus = value; }

    // qc_lab_place_status
    public String getQcLabPlaceStatus() { return qcLabPlaceStatus; }
    public String getLabStatus() { return qcLabPlaceStatus; }
    public void setQcLabPlaceStatus(String value) { this.qcLabPlaceStatus = value; }
    public void setInspection(String value) { this.qcLabPlaceStatus = value; }

    // WorkStatus
    public String getWorkStatus() { return workStatus; }
    /**
     * Returns workStatus, which is separate from workStatusCode and workStatusName above.
     * setSatisfaction also writes it.
     */
    public String getWorkProgressStatus() { return workStatus; }
    public void setWorkStatus(String value) { this.workStatus = value; }
    public void setSatisfaction(String value) { this.workStatus = value; }

    // statusBhuAdhigarhan, remarksBhuAdhigarhan
    public String getStatusBhuAdhigarhan() { return statusBhuAdhigarhan; }
    public String getBhuStatus() { return statusBhuAdhigarhan; }
    public void setStatusBhuAdhigarhan(String value) { this.statusBhuAdhigarhan = value; }
    /**
     * The spinner numbers start at Three and do not follow field order: Three is Janabrodh, Four
     * Atikarman, Five BhuAdhigarhan, Six Jaljamab, Seven PoleShifting, Eight Paatan, Nine
     * OthersFactor and Ten OthersDeptNoc.
     */
    public void setSpinnerFive(String value) { this.statusBhuAdhigarhan = value; }
    public String getRemarksBhuAdhigarhan() { return remarksBhuAdhigarhan; }
    public String getBhuRemark() { return remarksBhuAdhigarhan; }
    public void setRemarksBhuAdhigarhan(String value) { this.remarksBhuAdhigarhan = value; }
    /**
     * Stores remark text, not a number; nothing here parses it.
     */
    public void setQuantity(String value) { this.remarksBhuAdhigarhan = value; }

    // statusjanabrodh, remarksjanabrodh
    public String getStatusJanabrodh() { return statusJanabrodh; }
    public String getJanawrodhStatus() { return statusJanabrodh; }
    public void setStatusJanabrodh(String value) { this.statusJanabrodh = value; }
    public void setSpinnerThree(String value) { this.statusJanabrodh = value; }
    public String getRemarksJanabrodh() { return remarksJanabrodh; }
    public String getJanawrodhRemark() { return remarksJanabrodh; }
    public void setRemarksJanabrodh(String value) { this.remarksJanabrodh = value; }
    /**
     * Writes the Janabrodh remark text.
     */
    public void setLength(String value) { this.remarksJanabrodh = value; }

    // statusatikarman, remarksatikarman
    public String getStatusAtikarman() { return statusAtikarman; }
    public String getAtikrmanStatus() { return statusAtikarman; }
    public void setStatusAtikarman(String value) { this.statusAtikarman = value; }
    public void setSpinnerFour(String value) { this.statusAtikarman = value; }
    public String getRemarksAtikarman() { return remarksAtikarman; }
    public String getAtikrmanRemark() { return remarksAtikarman; }
    public void setRemarksAtikarman(String value) { this.remarksAtikarman = value; }
    /**
     * Writes the Atikarman remark text.
     */
    public void setWidth(String value) { this.remarksAtikarman = value; }

    // statusjaljamab, remarksjaljamab
    public String getStatusJaljamab() { return statusJaljamab; }
    public String getJaljamabStatus() { return statusJaljamab; }
    public void setStatusJaljamab(String value) { this.statusJaljamab = value; }
    public void setSpinnerSix(String value) { this.statusJaljamab = value; }
    public String getRemarksJaljamab() { return remarksJaljamab; }
    public String getJaljamabRemark() { return remarksJaljamab; }
    public void setRemarksJaljamab(String value) { this.remarksJaljamab = value; }
    /**
     * Writes the Jaljamab remark text.
     */
    public void setDepth(String value) { this.remarksJaljamab = value; }

    // statuspoleshifting, remarkspoleshifting
    public String getStatusPoleShifting() { return statusPoleShifting; }
    public String getVpoleStatus() { return statusPoleShifting; }
    public void setStatusPoleShifting(String value) { this.statusPoleShifting = value; }
    public void setSpinnerSeven(String value) { this.statusPoleShifting = value; }
    public String getRemarksPoleShifting() { return remarksPoleShifting; }
    public String getVpoleRemark() { return remarksPoleShifting; }
    public void setRemarksPoleShifting(String value) { this.remarksPoleShifting = value; }
    /**
     * Writes the PoleShifting remark text.
     */
    public void setHeight(String value) { this.remarksPoleShifting = value; }

    // statuspaatan, remarkspaatan
    public String getStatusPaatan() { return statusPaatan; }
    public String getTreeProblemStatus() { return statusPaatan; }
    public void setStatusPaatan(String value) { this.statusPaatan = value; }
    public void setSpinnerEight(String value) { this.statusPaatan = value; }
    public String getRemarksPaatan() { return remarksPaatan; }
    public String getTreeProblemRemark() { return remarksPaatan; }
    public void setRemarksPaatan(String value) { this.remarksPaatan = value; }
    /**
     * Writes the Paatan remark text.
     */
    public void setWeight(String value) { this.remarksPaatan = value; }

    // statusothersfactor, remarksothersfactor
    public String getStatusOthersFactor() { return statusOthersFactor; }
    public String getOtherProblemStatus() { return statusOthersFactor; }
    public void setStatusOthersFactor(String value) { this.statusOthersFactor = value; }
    public void setSpinnerNine(String value) { this.statusOthersFactor = value; }
    public String getRemarksOthersFactor() { return remarksOthersFactor; }
    public String getOtherProblemRemark() { return remarksOthersFactor; }
    public void setRemarksOthersFactor(String value) { this.remarksOthersFactor = value; }
    /**
     * Writes the OthersFactor remark text, not a count.
     */
    public void setCount(String value) { this.remarksOthersFactor = value; }

    // remarksothers
    public String getRemarksOthers() { return remarksOthers; }
    /**
     * remarksOthers is separate from remarksOthersFactor above and remarksOthersDeptNoc below.
     * setNoteTwo matches WorkDetailsNew.getNoteTwo, which reads _Remarks.
     */
    public void setRemarksOthers(String value) { this.remarksOthers = value; }
    public void setNoteTwo(String value) { this.remarksOthers = value; }

    // statusothersdeptNOC, remarksothersdeptNOC
    public String getStatusOthersDeptNoc() { return statusOthersDeptNoc; }
    public String getDeptProblemStatus() { return statusOthersDeptNoc; }
    public void setStatusOthersDeptNoc(String value) { this.statusOthersDeptNoc = value; }
    public void setSpinnerTen(String value) { this.statusOthersDeptNoc = value; }
    public String getRemarksOthersDeptNoc() { return remarksOthersDeptNoc; }
    public String getDeptProblemRemark() { return remarksOthersDeptNoc; }
    public void setRemarksOthersDeptNoc(String value) { this.remarksOthersDeptNoc = value; }
    /**
     * Writes the OthersDeptNoc remark text, not a sum.
     */
    public void setTotal(String value) { this.remarksOthersDeptNoc = value; }

    // schemeHeadID
    public String getSchemeHeadId() { return schemeHeadId; }
    public void setSchemeHeadId(String value) { this.schemeHeadId = value; }

    // yearID
    public String getYearId() { return yearId; }
    /**
     * Returns yearId under a second name.
     */
    public String getWorkYearId() { return yearId; }
    public void setYearId(String value) { this.yearId = value; }

    // WorkFormID
    public String getWorkFormId() { return workFormId; }
    /**
     * Returns workFormId under a second name.
     */
    public String getWorkTitleId() { return workFormId; }
    public void setWorkFormId(String value) { this.workFormId = value; }

    // OthersSchemeHead_remarks
    public String getOthersSchemeHeadRemarks() { return othersSchemeHeadRemarks; }
    /**
     * Reads othersSchemeHeadRemarks, not remarksOthers.
     */
    public String getOtherRemarks() { return othersSchemeHeadRemarks; }
    public void setOthersSchemeHeadRemarks(String value) { this.othersSchemeHeadRemarks = value; }

    // Inspection_Places_Others
    public String getInspectionPlacesOthers() { return inspectionPlacesOthers; }
    public String getOtherWorkPart() { return inspectionPlacesOthers; }
    public void setInspectionPlacesOthers(String value) { this.inspectionPlacesOthers = value; }
    /**
     * Writes inspectionPlacesOthers, which getOtherWorkPart also returns.
     */
    public void setMeasurement(String value) { this.inspectionPlacesOthers = value; }

    // no column: kept on the record only
    public void setEstimatedCost(String value) { this.estimatedCost = value; }
}
