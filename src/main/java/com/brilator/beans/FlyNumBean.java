/*
 * Carries one aircraft model's specification as mutable properties, each read and written directly
 * through its getter and setter with no checks or conversions. Fields use four kinds of type:
 * String for text, int and double for numbers that always hold a value, and Object for values
 * whose type is left open. A caller reading an Object field must check or cast it. Numeric
 * primitives read back as 0 or 0.0 until set, while String and Object fields read back as null.
 * Unlike EnterpriseDetailsBean, this class does not implement Serializable.
 */
package com.brilator.beans;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field at its
 * default value.
 */
public class FlyNumBean {
	 
	private String production ;
	private int emptyHeavy ;
	/**
	 * Declared as Object, so it can hold a number, text or null alike, and code reading it cannot
	 * assume a numeric type without an instanceof check.
	 */
	private Object maxFuelKg ;
	/**
	 * Kept as int while maxFuelKg is Object, so the two fuel figures cannot be handled by the same
	 * code without conversion.
	 */
	private int maxFuelL ;
	private int ableHeavy ;
	private int maxBusiHeavy ;
	private Object effectiveLoad ;
	private Object maxSpeed ;
	private int normalSpeed ;
	private int maxStartHeavy ;
	private String remark ;
	/**
	 * The modification and deletion user and time fields are Object, while createUserId is int and
	 * createTime is String, so these record-keeping fields do not share one type.
	 */
	private Object modifyUserId ;
	/**
	 * Measurements declared as double, like this one, allow fractional values, whereas the
	 * distances and speeds declared as int hold whole numbers only.
	 */
	private double wingspan ;
	private String chineseName ;
	private Object tailDiameter ;
	private int passengerNum ;
	private String id ;
	private Object cruiseHight ;
	private int landingDistance ;
	private Object deleteUserId ;
	private Object mainRotorDiameter ;
	private double aircraftLong ;
	private String aircraftModel ;
	private Object modifyTime ;
	private Object maxCruiseHight ;
	private int loseSpeedDown ;
	private int engineNum ;
	private String englishName ;
	private int createUserId ;
	private double high ;
	private int takeoffDistance ;
	private String type ;
	private String createTime ;
	private double maxClimb ;
	private String engineModel ;
	private Object deleteTime ;
	private Object noLandHover ;
	private int loseSpeedUp ;
	private String description ;
	private double rangeTime ;
	private Object enduranceTime ;
	/**
	 * Stored as an int; any value is accepted, and an unset bean reports 0.
	 */
	private int isDelete ;
	private int maxRange ;
	private Object landHover ;
	private int practicalCeiling ;

	
	public String getProduction() {
		return production;
	}
	public int getEmptyHeavy() {
		return emptyHeavy;
	}
	/**
	 * Returns the stored object unchanged, so the caller receives whatever type was last set, or
	 * null.
	 */
	public Object getMaxFuelKg() {
		return maxFuelKg;
	}
	public int getMaxFuelL() {
		return maxFuelL;
	}
	public int getAbleHeavy() {
		return ableHeavy;
	}
	public int getMaxBusiHeavy() {
		return maxBusiHeavy;
	}
	public Object getEffectiveLoad() {
		return effectiveLoad;
	}
	public Object getMaxSpeed() {
		return maxSpeed;
	}
	public int getNormalSpeed() {
		return normalSpeed;
	}
	public int getMaxStartHeavy() {
		return maxStartHeavy;
	}
	public String getRemark() {
		return remark;
	}
	public Object getModifyUserId() {
		return modifyUserId;
	}
	public double getWingspan() {
		return wingspan;
	}
	public String getChineseName() {
		return chineseName;
	}
	public Object getTailDiameter() {
		return tailDiameter;
	}
	public int getPassengerNum() {
		return passengerNum;
	}
	public String getId() {
		return id;
	}
	public Object getCruiseHight() {
		return cruiseHight;
	}
	public int getLandingDistance() {
		return landingDistance;
	}
	public Object getDeleteUserId() {
		return deleteUserId;
	}
	public Object getMainRotorDiameter() {
		return mainRotorDiameter;
	}
	public double getAircraftLong() {
		return aircraftLong;
	}
	public String getAircraftModel() {
		return aircraftModel;
	}
	public Object getModifyTime() {
		return modifyTime;
	}
	public Object getMaxCruiseHight() {
		return maxCruiseHight;
	}
	public int getLoseSpeedDown() {
		return loseSpeedDown;
	}
	public int getEngineNum() {
		return engineNum;
	}
	public String getEnglishName() {
		return englishName;
	}
	public int getCreateUserId() {
		return createUserId;
	}
	public double getHigh() {
		return high;
	}
	public int getTakeoffDistance() {
		return takeoffDistance;
	}
	public String getType() {
		return type;
	}
	public String getCreateTime() {
		return createTime;
	}
	public double getMaxClimb() {
		return maxClimb;
	}
	public String getEngineModel() {
		return engineModel;
	}
	public Object getDeleteTime() {
		return deleteTime;
	}
	public Object getNoLandHover() {
		return noLandHover;
	}
	public int getLoseSpeedUp() {
		return loseSpeedUp;
	}
	public String getDescription() {
		return description;
	}
	public double getRangeTime() {
		return rangeTime;
	}
	public Object getEnduranceTime() {
		return enduranceTime;
	}
	public int getIsDelete() {
		return isDelete;
	}
	public int getMaxRange() {
		return maxRange;
	}
	public Object getLandHover() {
		return landHover;
	}
	public int getPracticalCeiling() {
		return practicalCeiling;
	}
	/**
	 * These three getters read fields declared at the bottom of the class; field position does not
	 * affect access within a Java class.
	 */
	public double getCabinLength() {
		return cabinLength;
	}
	public double getCabinHigh() {
		return cabinHigh;
	}
	public double getCabinWidth() {
		return cabinWidth;
	}
	/**
	 * Setters assign the argument directly and replace any earlier value; there is no range or
	 * unit check, so negative or zero figures are stored as given.
	 */
	public void setProduction(String production) {
		this.production = production;
	}
	public void setEmptyHeavy(int emptyHeavy) {
		this.emptyHeavy = emptyHeavy;
	}
	/**
	 * Accepts any object, so getMaxFuelKg may later return a different type from the one a reader
	 * expects.
	 */
	public void setMaxFuelKg(Object maxFuelKg) {
		this.maxFuelKg = maxFuelKg;
	}
	public void setMaxFuelL(int maxFuelL) {
		this.maxFuelL = maxFuelL;
	}
	public void setAbleHeavy(int ableHeavy) {
		this.ableHeavy = ableHeavy;
	}
	public void setMaxBusiHeavy(int maxBusiHeavy) {
		this.maxBusiHeavy = maxBusiHeavy;
	}
	public void setEffectiveLoad(Object effectiveLoad) {
		this.effectiveLoad = effectiveLoad;
	}
	public void setMaxSpeed(Object maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public void setNormalSpeed(int normalSpeed) {
		this.normalSpeed = normalSpeed;
	}
	public void setMaxStartHeavy(int maxStartHeavy) {
		this.maxStartHeavy = maxStartHeavy;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setModifyUserId(Object modifyUserId) {
		this.modifyUserId = modifyUserId;
	}
	public void setWingspan(double wingspan) {
		this.wingspan = wingspan;
	}
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}
	public void setTailDiameter(Object tailDiameter) {
		this.tailDiameter = tailDiameter;
	}
	public void setPassengerNum(int passengerNum) {
		this.passengerNum = passengerNum;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setCruiseHight(Object cruiseHight) {
		this.cruiseHight = cruiseHight;
	}
	public void setLandingDistance(int landingDistance) {
		this.landingDistance = landingDistance;
	}
	public void setDeleteUserId(Object deleteUserId) {
		this.deleteUserId = deleteUserId;
	}
	public void setMainRotorDiameter(Object mainRotorDiameter) {
		this.mainRotorDiameter = mainRotorDiameter;
	}
	/**
	 * The value is stored as given; no unit conversion happens here.
	 */
	public void setAircraftLong(double aircraftLong) {
		this.aircraftLong = aircraftLong;
	}
	public void setAircraftModel(String aircraftModel) {
		this.aircraftModel = aircraftModel;
	}
	public void setModifyTime(Object modifyTime) {
		this.modifyTime = modifyTime;
	}
	public void setMaxCruiseHight(Object maxCruiseHight) {
		this.maxCruiseHight = maxCruiseHight;
	}
	public void setLoseSpeedDown(int loseSpeedDown) {
		this.loseSpeedDown = loseSpeedDown;
	}
	public void setEngineNum(int engineNum) {
		this.engineNum = engineNum;
	}
	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}
	public void setCreateUserId(int createUserId) {
		this.createUserId = createUserId;
	}
	public void setHigh(double high) {
		this.high = high;
	}
	public void setTakeoffDistance(int takeoffDistance) {
		this.takeoffDistance = takeoffDistance;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setMaxClimb(double maxClimb) {
		this.maxClimb = maxClimb;
	}
	public void setEngineModel(String engineModel) {
		this.engineModel = engineModel;
	}
	/**
	 * Like the other Object setters, this accepts null, which is also what the getter returns
	 * before any call.
	 */
	public void setDeleteTime(Object deleteTime) {
		this.deleteTime = deleteTime;
	}
	public void setNoLandHover(Object noLandHover) {
		this.noLandHover = noLandHover;
	}
	public void setLoseSpeedUp(int loseSpeedUp) {
		this.loseSpeedUp = loseSpeedUp;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setRangeTime(double rangeTime) {
		this.rangeTime = rangeTime;
	}
	public void setEnduranceTime(Object enduranceTime) {
		this.enduranceTime = enduranceTime;
	}
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	public void setMaxRange(int maxRange) {
		this.maxRange = maxRange;
	}
	public void setLandHover(Object landHover) {
		this.landHover = landHover;
	}
	public void setPracticalCeiling(int practicalCeiling) {
		this.practicalCeiling = practicalCeiling;
	}
	/**
	 * Writes one of the cabin fields declared below the setters.
	 */
	public void setCabinLength(double cabinLength) {
		this.cabinLength = cabinLength;
	}
	public void setCabinHigh(double cabinHigh) {
		this.cabinHigh = cabinHigh;
	}
	public void setCabinWidth(double cabinWidth) {
		this.cabinWidth = cabinWidth;
	}
	/**
	 * Declared after all methods yet used by the getters and setters above; Java resolves fields
	 * regardless of their order in the class body.
	 */
	private double cabinLength; 
	private double cabinHigh; 
	private double cabinWidth; 

	
	
	
}
