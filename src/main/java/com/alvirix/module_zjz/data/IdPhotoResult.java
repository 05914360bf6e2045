/*
 * Serializable holder for a result with an Integer code, a String msg, a Long time and a nested
 * DataBean. It has only accessors and a toString that prints every field, including the nested
 * bean through DataBean.toString.
 */
package com.alvirix.module_zjz.data;

import java.io.Serializable;

public class IdPhotoResult implements Serializable {

    /**
     * The fields are boxed Integer and Long, so each stays null until it is set. Unboxing
     * getCode() or getTime() into an int or long without a null check throws a
     * NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    private Long time;

    @Override
    public String toString() {
        return "IdPhotoResult{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                '}';
    }

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Long getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Static nested class that is itself Serializable, so serializing the outer object can also
     * write its data field. It holds two image strings and an idPhotoCount, each null until set.
     */
    public static class DataBean implements Serializable {

        private String idPhotoImage;
        private String printLayoutImage;
        private Integer idPhotoCount;

        @Override
        public String toString() {
            return "DataBean{" +
                    "idPhotoImage='" + idPhotoImage + '\'' +
                    ", printLayoutImage='" + printLayoutImage + '\'' +
                    ", idPhotoCount=" + idPhotoCount +
                    '}';
        }

        public Integer getIdPhotoCount() {
            return idPhotoCount;
        }

        public String getIdPhotoImage() {
            return idPhotoImage;
        }

        public String getPrintLayoutImage() {
            return printLayoutImage;
        }

        public void setIdPhotoCount(Integer idPhotoCount) {
            this.idPhotoCount = idPhotoCount;
        }

        public void setIdPhotoImage(String idPhotoImage) {
            this.idPhotoImage = idPhotoImage;
        }

        public void setPrintLayoutImage(String printLayoutImage) {
            this.printLayoutImage = printLayoutImage;
        }
    }
}
