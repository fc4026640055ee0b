package com.meltavan.smartcharger.gdentities;

/**
 * Entity of table "DATA_BEAN", in greenDAO's generated form.
 */
public class DataBean {
    private Long id;

    public DataBean(Long id) {
        this.id = id;
    }

    public DataBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
