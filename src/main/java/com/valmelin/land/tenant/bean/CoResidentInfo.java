/*
 * Holds one co-resident's entered details and validates them before they are added. isCanAdd
 * checks the fields in a fixed order and stops at the first failure, returning false and, when
 * asked, showing a toast. All other members are plain accessors. The gender int and genderPosition
 * are stored separately: the selection check reads genderPosition while the ID-number match reads
 * gender, so callers must set both.
 */
package com.valmelin.land.tenant.bean;

import com.valmelin.land.tenant.global.GenderType;
import com.valmelin.land.tenant.utils.IdCardUtil;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.convert.RegexUtils;

public class CoResidentInfo {
    private int gender;
    /**
     * Starts at 0 and is only read and written through its accessors.
     */
    private int cardTypePosition = 0;
    private String nickname;
    private String phone;
    private String certificateType;
    private String sfzNo;
    /**
     * -1 means no gender has been picked, and isCanAdd rejects that value. Objects built with the
     * four-argument constructor therefore fail validation until setGenderPosition is called.
     */
    private int genderPosition = -1;
    private boolean isHistoryData;
    private boolean isCheckPass = false;

    public CoResidentInfo() {
    }

    public CoResidentInfo(String nickname, String phone, String certificateType, String sfzNo) {
        this.nickname = nickname;
        this.phone = phone;
        this.certificateType = certificateType;
        this.sfzNo = sfzNo;
    }

    public boolean isHistoryData() {
        return isHistoryData;
    }

    public void setHistoryData(boolean historyData) {
        isHistoryData = historyData;
    }

    public boolean isCheckPass() {
        return isCheckPass;
    }

    public void setCheckPass(boolean checkPass) {
        isCheckPass = checkPass;
    }

    public int getGenderPosition() {
        return genderPosition;
    }

    public void setGenderPosition(int genderPosition) {
        this.genderPosition = genderPosition;
    }

    /**
     * b only controls whether the failure message is shown as a toast; the boolean result is the
     * same either way. Emptiness is checked before format, so an empty phone gets the empty-field
     * message rather than the format one.
     */
    public boolean isCanAdd(boolean b) {
        if (EmptyUtils.isEmpty(nickname)) {
            showToast(b, "输入的同住人姓名不能为空");
            return false;
        }
        if (genderPosition == -1) {
            showToast(b, "请选择同住人性别");
            return false;
        }
        if (EmptyUtils.isEmpty(phone)) {
            showToast(b, "输入的同住人手机号不能为空");
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast(b, "输入的同住人手机号错误");
            return false;
        }
        if (EmptyUtils.isEmpty(certificateType)) {
            showToast(b, "请选择同住人证件类型");
            return false;
        }
        if (EmptyUtils.isEmpty(sfzNo)) {
            showToast(b, "输入的同住人证件号码不能为空");
            return false;
        }
        // The identity-number rules run on sfzNo whatever certificateType holds. Any nonzero
        // isCorrect result counts as invalid.
        IdCardUtil idCardUtil = new IdCardUtil(sfzNo);
        if(idCardUtil.isCorrect()!=0){
            showToast(b, "同住人身份证号不合规");
            return false;
        }
        // Compares the name GenderType gives for the gender int with the sex read from the number.
        // It passes only when gender itself is set to match, not just genderPosition.
        if(!GenderType.type2Name(gender).equals(idCardUtil.getSex())){
            showToast(b, "同住人身份证号码与性别不符");
            return false;
        }
        return true;
    }

    private void showToast(boolean b, String s) {
        if (b) {
            ToastManager.info(s);
        }
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCardTypePosition() {
        return cardTypePosition;
    }

    public void setCardTypePosition(int cardTypePosition) {
        this.cardTypePosition = cardTypePosition;
    }

    /**
     * The name accessors read and write nickname. The card accessors below map to certificateType
     * and sfzNo.
     */
    public String getName() {
        return nickname;
    }

    public void setName(String name) {
        this.nickname = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardType() {
        return certificateType;
    }

    public void setCardType(String cardType) {
        this.certificateType = cardType;
    }

    public String getCardNum() {
        return sfzNo;
    }

    public void setCardNum(String cardNum) {
        this.sfzNo = cardNum;
    }
}
