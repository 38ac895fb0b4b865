/*
 * Collects a member's area and address, contact details, Chinese and English names, card number,
 * password and SMS code fields, and binding flags in one Serializable object, so the whole set can
 * travel in an Intent extra or a Bundle. It has no logic: each getter returns its stored field and
 * each setter overwrites it. Each String defaults to null and each boolean to false. Ids such as
 * marketId and housingEstateId, and ranges such as ageRange, are kept as Strings, so any numeric
 * parsing or validation happens in the caller.
 */
package com.Solderia.Fresh.fuc.entrance.prefectInformation.model;

import java.io.Serializable;

public class PrefectInformationBean implements Serializable {


    private String area;
    private String region;
    private String marketId;
    /**
     * Spelled birthMoth here and in getBirthMoth/setBirthMoth, so anything that binds by accessor
     * name must use that spelling.
     */
    private String birthMoth;
    private String housingEstateId;
    private String buildingName;
    private String units;
    private String floor;
    /**
     * The accessors for the two notice flags are named isBindingPhoneNotice/setBindingPhoneNotice
     * and isBindingEmailNotice/setBindingEmailNotice, whereas the VIP card and Facebook flags use
     * getIs.../setIs... names.
     */
    private boolean isBindingPhoneNotice;
    private boolean isBindingEmailNotice;
    private String email;
    private String phone;
    private String ageRange;
    private String gender;
    private String job;
    private String familyIncomeRange;
    /**
     * Held exactly as the caller sets it; this bean applies no hashing or other change to the
     * value.
     */
    private String password;
    private String codeToken;
    private String smsCode;
    /**
     * Chinese and English names are kept as two independent first/last pairs, and nothing here
     * derives one pair from the other.
     */
    private String lastName_ZH;
    private String firstName_ZH;
    private String lastName_EN;
    private String firstName_EN;
    private String cardNo;
    /**
     * Stored separately from cardNo, so setting a card number does not turn this flag on.
     */
    private boolean isBindingVIPCard;
    /**
     * Independent of area and region: each has its own setter, and nothing keeps the three
     * consistent.
     */
    private String areaCode;

    private boolean isBindingFaceBook;


    public String getAgeRange() {
        return ageRange;
    }

    public String getArea() {
        return area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBirthMoth() {
        return birthMoth;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCodeToken() {
        return codeToken;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyIncomeRange() {
        return familyIncomeRange;
    }

    public String getFirstName_EN() {
        return firstName_EN;
    }

    public String getFirstName_ZH() {
        return firstName_ZH;
    }

    public String getFloor() {
        return floor;
    }

    public String getGender() {
        return gender;
    }

    public String getHousingEstateId() {
        return housingEstateId;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called isBindingFaceBook, paired with
     * setIsBindingFaceBook.
     */
    public boolean getIsBindingFaceBook() {
        return isBindingFaceBook;
    }

    /**
     * Same getIs/setIs naming as the Facebook flag, so the bean property name is isBindingVIPCard.
     */
    public boolean getIsBindingVIPCard() {
        return isBindingVIPCard;
    }

    public String getJob() {
        return job;
    }

    public String getLastName_EN() {
        return lastName_EN;
    }

    public String getLastName_ZH() {
        return lastName_ZH;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getUnits() {
        return units;
    }

    /**
     * A boolean getter named after the field, so under JavaBeans naming the property is
     * bindingEmailNotice, which matches setBindingEmailNotice.
     */
    public boolean isBindingEmailNotice() {
        return isBindingEmailNotice;
    }

    /**
     * Gives the property bindingPhoneNotice, paired with setBindingPhoneNotice.
     */
    public boolean isBindingPhoneNotice() {
        return isBindingPhoneNotice;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBindingEmailNotice(boolean bindingEmailNotice) {
        isBindingEmailNotice = bindingEmailNotice;
    }

    public void setBindingPhoneNotice(boolean bindingPhoneNotice) {
        isBindingPhoneNotice = bindingPhoneNotice;
    }

    public void setBirthMoth(String birthMoth) {
        this.birthMoth = birthMoth;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCodeToken(String codeToken) {
        this.codeToken = codeToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyIncomeRange(String familyIncomeRange) {
        this.familyIncomeRange = familyIncomeRange;
    }

    public void setFirstName_EN(String firstName_EN) {
        this.firstName_EN = firstName_EN;
    }

    public void setFirstName_ZH(String firstName_ZH) {
        this.firstName_ZH = firstName_ZH;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHousingEstateId(String housingEstateId) {
        this.housingEstateId = housingEstateId;
    }

    public void setIsBindingFaceBook(boolean isBindingFaceBook) {
        this.isBindingFaceBook = isBindingFaceBook;
    }

    public void setIsBindingVIPCard(boolean isBindingVIPCard) {
        this.isBindingVIPCard = isBindingVIPCard;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLastName_EN(String lastName_EN) {
        this.lastName_EN = lastName_EN;
    }

    public void setLastName_ZH(String lastName_ZH) {
        this.lastName_ZH = lastName_ZH;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
