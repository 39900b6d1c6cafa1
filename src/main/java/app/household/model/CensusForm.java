package app.household.model;

public class CensusForm {
    public String serialNo;
    public String householdNo;
    public String memberName;
    public String relation;
    public String gender;
    public String age;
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
    public String mobileNo;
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
    public String longitude;
    public String latitude;
    public String verifiedBy;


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
}
