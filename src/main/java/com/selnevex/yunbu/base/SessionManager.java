package com.selnevex.yunbu.base;

import com.selnevex.yunbu.model.UserModel;
import com.selnevex.yunbu.model.porvincecity.ProvinceCityListBaseModel;

/**
 * Holds the logged-in user (read once from what ClientApp saved) and the province/city list.
 */
public class SessionManager {

    private static SessionManager instance;

    private UserModel user;
    private ProvinceCityListBaseModel provinceCityListBaseModel;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * The saved login user, or null when nobody is logged in. The same object is handed out until
     * the login changes, so changes made on it are kept for the session.
     */
    public UserModel getUser() {
        if (user == null && ClientApp.getInstance() != null) {
            user = ClientApp.getInstance().readLoginUser();
        }
        return user;
    }

    // set by ClientApp when the login is saved or cleared
    void setUser(UserModel user) {
        this.user = user;
    }

    public ProvinceCityListBaseModel getProvinceCityListBaseModel() {
        return provinceCityListBaseModel;
    }

    public void setProvinceCityListBaseModel(ProvinceCityListBaseModel provinceCityListBaseModel) {
        this.provinceCityListBaseModel = provinceCityListBaseModel;
    }
}
