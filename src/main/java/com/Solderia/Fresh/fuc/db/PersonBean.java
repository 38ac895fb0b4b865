/*
 * Row type that SQLiteUtils stores through PersonBeanDao, holding an id, name, phone, age, active
 * flag, count and remark. It has a full constructor, an empty one, and a getter and setter per
 * field, with no validation.
 */
package com.Solderia.Fresh.fuc.db;

/**
 * 本地数据库
 */
public class PersonBean {
    /**
     * Boxed Long, so unlike the primitive fields it can hold null.
     */
    private Long personId;
    private String name;
    private String phone;
    private int age;
    private boolean active;
    private int count;
    private String remark;
    /**
     * Sets every field at once in declaration order; arguments are stored as given.
     */
    public PersonBean(Long personId, String name, String phone, int age,
                      boolean active, int count, String remark) {
        this.personId = personId;
        this.name = name;
        this.phone = phone;
        this.age = age;
        this.active = active;
        this.count = count;
        this.remark = remark;
    }
    /**
     * Leaves every field at its Java default: null for the object fields, 0 for age and count,
     * false for active.
     */
    public PersonBean() {
    }
    public int getCount() {
        return this.count;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setPersonId(Long personId) {
        this.personId = personId;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public Long getPersonId() {
        return this.personId;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setAge(int age) {
        this.age = age;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
    public boolean isActive() {
        return this.active;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPhone() {
        return this.phone;
    }

    public int getAge() {
        return this.age;
    }
    public String getRemark() {
        return this.remark;
    }
    public String getName() {
        return this.name;
    }
}
