/*
 * Carries one household member's census record as plain public String fields, with getters for
 * most of them. Every value, including numeric-looking ones such as age, roomCount, pinCode,
 * latitude and longitude, is kept as text exactly as assigned, with no parsing, validation or
 * defaults. Any field left unassigned reads back as null. Several fields overlap in meaning but
 * not in storage, and writing one never updates its counterpart. A reader must therefore use the
 * getter that matches the field its producer filled.
 */
package app.household.model;

/**
 * No constructor is declared, so every field starts null and is filled by direct assignment from
 * outside.
 */
public class CensusForm {
    public String serialNo;
    public String householdNo;
    public String memberName;
    public String relation;
    public String gender;
    /**
     * Held as text, so values such as "07" and "7" stay distinct, and any arithmetic needs parsing
     * first.
     */
    public String age;
    /**
     * Separate from memberDob below; no conversion between the two date fields happens in this
     * class.
     */
    public String dateOfBirth;
    public String fatherName;
    public String motherName;
    public String maritalStatus;
    public String spouseName;
    public String education;
    public String occupation;
    public String religion;
    public String category;
    public String disability;
    public String nationality;
    public String birthPlace;
    public String residenceSince;
    /**
     * Separate from mobile below; getMobileNo and getMobile read different fields.
     */
    public String mobileNo;
    /**
     * Distinct from aadhaar below, and each has its own getter.
     */
    public String aadhaarNo;
    public String voterId;
    public String address;
    public String district;
    public String state;
    public String pinCode;
    public String village;
    public String ward;
    public String email;
    public String remarks;
    /**
     * Only the path string is kept, and this class never opens or checks the file it names.
     */
    public String photoPath;
    public String signaturePath;
    public String bankAccount;
    public String ration;
    public String landmark;
    public String ownership;
    public String houseType;
    public String roomCount;
    public String waterSource;
    public String toilet;
    public String fuel;
    public String electricity;
    public String vehicle;
    public String income;
    public String caste;
    public String subCaste;
    public String language;
    public String migrationStatus;
    public String mobileOwner;
    public String internetAccess;

    public String bplStatus;
    /**
     * Coordinates stay as text, so their precision and format are whatever the writer supplied.
     */
    public String longitude;
    public String latitude;
    public String verifiedBy;

    // Filled by NprDatabaseHelper.getMembersByFilters, one field per member-table column.
    public String memberSrNo;
    /**
     * Parallel in meaning to relation above, but stored separately.
     */
    public String relationship;
    public String memberDob;
    public String householdFlag;
    public String fatherDob;
    public String fatherCountry;
    public String fatherState;
    /**
     * No getter exists for this field, nor for motherDistrict, lastResidenceDistrict, subEbNo or
     * isCompletedMember; those are read through the public fields.
     */
    public String fatherDistrict;
    public String motherDob;
    public String memberStatus;
    public String motherCountry;
    public String motherState;
    public String motherDistrict;
    /**
     * Not linked to householdNo; getHhNo returns householdNo, not this field.
     */
    public String newCensusHouseholdNo;
    public String lastResidenceCountry;
    public String lastResidenceState;
    public String lastResidenceDistrict;
    public String birthDistrict;
    public String birthState;
    public String birthCountry;
    public String presentAddress1;
    public String presentAddress2;
    public String presentAddressSubDistrict;
    public String presentAddressDistrict;
    public String presentAddressState;
    public String presentAddressPincode;
    public String sinceBirthDuration;
    public String permanentAddress1;
    public String permanentAddress2;
    public String permanentSubDistrict;
    public String permanentDistrict;
    public String permanentState;
    public String permanentPinCode;
    public String mobile;
    public String permanentCountry;
    public String aadhaar;
    public String passport;
    public String panCard;
    public String dl;
    public String blockNo;
    public String subEbNo;
    public String censusHouseNo;
    /**
     * Kept as a String rather than a boolean, so its meaning rests entirely on the text the writer
     * stores.
     */
    public String isCompletedMember;


    /**
     * Getters return the field directly, so a null field comes back as null, and callers must
     * handle that themselves.
     */
    public String getNationality() {
        return nationality;
    }
    public String getLandmark() {
        return landmark;
    }

    public String getEducation() {
        return education;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getReligion() {
        return religion;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getWaterSource() {
        return waterSource;
    }

    public String getAge() {
        return age;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getIncome() { return income; }

    public String getHouseType() { return houseType; }

    public String getResidenceSince() { return residenceSince; }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }


    public String getVerifiedBy() {
        return verifiedBy;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getHouseholdNo() {
        return householdNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRelation() { return relation; }

    public String getSignaturePath() {
        return signaturePath;
    }

    public String getToilet() { return toilet; }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getState() { return state; }

    public String getBirthPlace() { return birthPlace; }

    public String getVillage() {
        return village;
    }


    public String getRemarks() {
        return remarks;
    }

    public String getWard() {
        return ward;
    }

    public String getDistrict() {
        return district;
    }

    public String getPinCode() {
        return pinCode;
    }
    public String getGender() {
        return gender;
    }
    public String getFuel() {
        return fuel;
    }
    public String getElectricity() {
        return electricity;
    }
    public String getVehicle() {
        return vehicle;
    }
    public String getAadhaarNo() {
        return aadhaarNo;
    }
    public String getCaste() {
        return caste;
    }
    public String getSubCaste() {
        return subCaste;
    }
    public String getLanguage() {
        return language;
    }
    public String getMigrationStatus() {
        return migrationStatus;
    }
    public String getMobileOwner() {
        return mobileOwner;
    }
    public String getInternetAccess() {
        return internetAccess;
    }
    public String getRation() { return ration; }
    public String getMobileNo() {
        return mobileNo;
    }
    public String getBplStatus() {
        return bplStatus;
    }
    public String getOwnership() {
        return ownership;
    }
    public String getFatherName() {
        return fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }
    public String getRoomCount() {
        return roomCount;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public String getDisability() {
        return disability;
    }

    /**
     * The member-table getters follow the same direct-return rule, with no fallback to the
     * overlapping fields above.
     */
    public String getMemberSrNo() { return memberSrNo; }
    public String getRelationship() { return relationship; }
    public String getMemberDob() { return memberDob; }
    public String getHouseholdFlag() { return householdFlag; }
    public String getFatherDob() { return fatherDob; }
    public String getFatherCountry() { return fatherCountry; }
    public String getFatherState() { return fatherState; }
    public String getMotherDob() { return motherDob; }
    public String getMemberStatus() { return memberStatus; }
    public String getMotherCountry() { return motherCountry; }
    public String getMotherState() { return motherState; }
    public String getNewCensusHouseholdNo() { return newCensusHouseholdNo; }
    public String getLastResidenceCountry() { return lastResidenceCountry; }
    public String getLastResidenceState() { return lastResidenceState; }
    public String getBirthDistrict() { return birthDistrict; }
    public String getBirthState() { return birthState; }
    public String getBirthCountry() { return birthCountry; }
    public String getPresentAddress1() { return presentAddress1; }
    public String getPresentAddress2() { return presentAddress2; }
    public String getPresentAddressSubDistrict() { return presentAddressSubDistrict; }
    public String getPresentAddressDistrict() { return presentAddressDistrict; }
    public String getPresentAddressState() { return presentAddressState; }
    public String getPresentAddressPincode() { return presentAddressPincode; }
    public String getSinceBirthDuration() { return sinceBirthDuration; }
    public String getPermanentAddress1() { return permanentAddress1; }
    public String getPermanentAddress2() { return permanentAddress2; }
    public String getPermanentSubDistrict() { return permanentSubDistrict; }
    public String getPermanentDistrict() { return permanentDistrict; }
    public String getPermanentState() { return permanentState; }
    public String getPermanentPinCode() { return permanentPinCode; }
    public String getMobile() { return mobile; }
    public String getPermanentCountry() { return permanentCountry; }
    public String getAadhaar() { return aadhaar; }
    public String getPassport() { return passport; }
    public String getPanCard() { return panCard; }
    public String getDl() { return dl; }
    public String getBlockNo() { return blockNo; }
    public String getCensusHouseNo() { return censusHouseNo; }
    /**
     * Returns householdNo, exactly as getHouseholdNo does, and has no field of its own.
     */
    public String getHhNo() { return householdNo; }
    public String getVoterId() { return voterId; }
}
