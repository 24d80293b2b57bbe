/*
 * Checks runtime permissions against the host activity and reports the outcome through a LiveData
 * of PermissionResult. requestPermissions must run first, because it creates the liveData that
 * every later result writes to. Permissions already held give Grant at once; the rest are
 * requested with this fragment's request code. In onRequestPermissionsResult, denials for which
 * the system would show a rationale become Rationale, other denials become Deny, and no denials
 * give Grant.
 */
package com.talritix.carsharing.utils.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.ext.loge

class PermissionFragment : Fragment() {

    /**
     * onRequestPermissionsResult ignores results carrying any other request code.
     */
    private val PERMISSIONS_REQUEST_CODE = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the same instance, and so the same liveData, across configuration changes, so a
        // pending answer still reaches its observers.
        retainInstance = true
    }

    // Granted entries of the contract result are collected into the Rationale list.
    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val deniedList = mutableListOf<String>()
        val deniedForeverList = mutableListOf<String>()
        for (map in it.entries) {
            val key = map.key
            if (map.value) {
                deniedForeverList.add(key)
            } else {
                deniedList.add(key)
            }
        }

        // Grant needs both lists empty; a non-empty Rationale list wins over Deny.
        if (deniedList.isEmpty() && deniedForeverList.isEmpty()) {
            liveData.value = PermissionResult.Grant
        } else {
            if (deniedForeverList.isNotEmpty()) {
                liveData.value = PermissionResult.Rationale(deniedForeverList.toTypedArray())
            } else {
                if (deniedList.isNotEmpty()) {
                    liveData.value = PermissionResult.Deny(deniedList.toTypedArray())
                }
            }

        }
    }


    /**
     * Each requestPermissions call replaces this with a new instance, so observers must subscribe
     * after that call.
     */
    lateinit var liveData: MutableLiveData<PermissionResult>

    fun requestPermissions(permissions: Array<String>) {
        liveData = MutableLiveData()
        val deniedList = mutableListOf<String>()
        val deniedForeverList = mutableListOf<String>()
        permissions.forEach {
            loge("requestPermissions $it")
            loge("requestPermissions ${activity?.checkSelfPermission(it)}")
            loge("requestPermissions ${activity?.shouldShowRequestPermissionRationale(it)}")
            // With no attached activity the check yields null, which is not PERMISSION_GRANTED, so
            // the permission counts as missing.
            if (activity?.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) {
                loge("requestPermissions not grant $it")
                deniedList.add(it)
            }
        }
        // deniedForeverList stays empty in this method, so an all-held set posts Grant
        // synchronously without showing a dialog.
        if (deniedList.isEmpty()) {
            if (deniedForeverList.isNotEmpty()) {
                liveData.value = PermissionResult.Rationale(deniedForeverList.toTypedArray())
            } else {
                liveData.value = PermissionResult.Grant
            }

        } else {
            // Only missing permissions are asked for; with CAMERA held, asking for CAMERA and
            // LOCATION requests just LOCATION.
            requestPermissions(deniedList.toTypedArray(), PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            val deniedList = mutableListOf<String>()
            val deniedForeverList = mutableListOf<String>()
            // grantResults lines up index by index with permissions.
            grantResults.forEachIndexed { index, i ->
                if (i == PackageManager.PERMISSION_DENIED) {
                    // True means the user may still be asked again, so the permission goes to
                    // Rationale; false goes to Deny.
                    if (shouldShowRequestPermissionRationale(permissions[index])) {
                        deniedForeverList.add(permissions[index])
                    } else {
                        deniedList.add(permissions[index])
                    }
                }
            }

            if (deniedList.isEmpty() && deniedForeverList.isEmpty()) {
                liveData.value = PermissionResult.Grant
            } else {
                // One rationale-eligible denial plus one plain denial yields Rationale naming only
                // the first; the Deny list is dropped.
                if (deniedForeverList.isNotEmpty()) {
                    liveData.value = PermissionResult.Rationale(deniedForeverList.toTypedArray())
                } else {
                    if (deniedList.isNotEmpty()) {
                        liveData.value = PermissionResult.Deny(deniedList.toTypedArray())
                    }
                }
            }
        }
    }

}
