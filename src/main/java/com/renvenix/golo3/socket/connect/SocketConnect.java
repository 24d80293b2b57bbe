/*
 * Maintains one TCP connection to a host and port, opening it on a background thread and reporting
 * results through a ConnectCallBack. connect closes any current connection, starts a connect
 * thread and returns 1003 at once. That thread checks it is still the current attempt and stores
 * the socket and streams under the object lock. On success it marks the connection valid and
 * starts a receive thread. The receive thread reads bursts of bytes and hands each non-empty burst
 * to onSuccess; on repeated empty reads or an input error it reports a status and tears the
 * connection down through close. send writes on the caller's thread to the current output stream.
 */
package com.renvenix.golo3.socket.connect;

import android.os.NetworkOnMainThreadException;

import com.renvenix.golo3.tools.ErrorLogUtils;
import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketConnect implements IConnect {
	/**
	 * Bytes per read; a read that fills all 1024 bytes makes the receive loop read again before
	 * delivering.
	 */
	protected final static int READ_BUFF_SIZE = 1024;
	/**
	 * Number of passes in a row with a non-positive read at which the receive loop gives up.
	 */
	private final static int READ_ERROR_COUNT_MAX = 3;

	private ConnectCallBack callBack;
	private ConnectParameters mParams;
	/**
	 * Set true only after a successful connect, and cleared at the start of every close.
	 */
	private boolean isValid = false;
	private DataInputStream mDin = null;
	private DataOutputStream mDout = null;
	private Socket mSocket = null;
	/**
	 * Loop flag of the receive thread; close(true) and the thread's own error paths clear it.
	 */
	private boolean mRecvThreadLoop = false;
	private Thread mRecvThread = null,mConnectThread = null;
	@Override
	public int send(byte[] packint) {
		// Returns 0 after a complete write and flush, 1007 when there is no output stream, 1008 on
		// an IOException, and 1003 when Android rejects network use on the main thread.
		int ret_val =  0;
		// The field is copied to a local so that a close on another thread, which nulls mDout,
		// cannot cause a NullPointerException between the check and the write.
		DataOutputStream dout = mDout;
		if(dout == null)
			ret_val =  1007;
		else{
			try {
				GoloLog.d("golo", "send()  mDout.flush() begin");
				dout.write(packint);
				dout.flush();
			} catch (IOException e) {
				ret_val = 1008;
				GoloLog.d("golo", "send()  mDout.write  IOException"+e.getMessage());
				e.printStackTrace();
			}
			catch (NetworkOnMainThreadException e) {
				e.printStackTrace();
				ret_val =  1003;
			}
		}
		return ret_val;
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public int connect(ConnectParameters params) {
		// Any previous connection and its threads are shut down before the new attempt, so only
		// one socket is kept.
		this.close(true);

		startConnect(params);
		
		// The outcome is not known yet; the real code arrives later through onConnectStatus.
		return  1003;
	}

	@Override
	public void release() {
		GoloLog.d("golo", "do release()");
		this.close(true);
	}

	@Override
	public boolean checkConnect(ConnectParameters params) {
		// mParams is set only after a successful connect; before one there is no connection to match.
		return mParams != null && mParams.equals(params);
	}
	private void startConnect(final ConnectParameters params) {
		mConnectThread = new Thread() {
			public void run() {
				ErrorLogUtils.log("WIFI", "SocketConnect", "startConnect", "ing");
				// Invalid parameters (no host, or a port below 1024) are only logged; no callback
				// is made for them.
				if (params == null || StringUtils.isEmpty(params.getHost()) || params.getPort() < 1024) {
					ErrorLogUtils.log("WIFI", "SocketConnect", "startConnect() param  error." + (params != null ? params.toString() : "null"), "ing");
				}else {
					// Stays -1 for a general IOException or other Exception, becomes 1005 for an
					// unresolvable host, and becomes 0 only when the socket and both streams are
					// ready.
					int code =  -1;
					Socket socket = new Socket();
					DataInputStream din = null;
					DataOutputStream dout = null;
					try {
						// A read that times out throws SocketTimeoutException, an IOException,
						// which ends the receive loop with status 1000.
						socket.setSoTimeout(params.getReadTimeout());
						InetAddress host = InetAddress.getByName(params.getHost());
						InetSocketAddress sockaddr = new InetSocketAddress(host, params.getPort());
						ErrorLogUtils.log("WIFI", "SocketConnect", "startConnect ==== 1", "ing");
						socket.connect(sockaddr, params.getConnectTimeout());
						ErrorLogUtils.log("WIFI", "SocketConnect", "startConnect ==== 2", "ing");
						din = new DataInputStream(socket.getInputStream());
						dout = new DataOutputStream(socket.getOutputStream());
						ErrorLogUtils.log("WIFI", "SocketConnect", "startConnect ==== 3", "ing");
						code =  0;
					} catch (UnknownHostException e) {
						e.printStackTrace();
						ErrorLogUtils.log("WIFI", "SocketConnect", "UnknownHostException ----> socket host: " + params.getHost() + "port: " + params.getPort(), "ing");
						code =  1005;
					}catch (IOException e) {
						e.printStackTrace();
						ErrorLogUtils.log("WIFI", "SocketConnect", "IOException ----> socket host: " + params.getHost() + "port: " + params.getPort(), "ing");
					}catch (Exception e) {
						e.printStackTrace();
						ErrorLogUtils.log("WIFI", "SocketConnect", "Exception ----> socket host: " + params.getHost() + "port: " + params.getPort(), "ing");
					}

					// Publishing under the object lock keeps this step in order with close(),
					// which is synchronized and may run on another thread at the same moment.
					synchronized (SocketConnect.this) {
						if (mConnectThread != this) {
							// A later connect or release has replaced this attempt.
							try {
								socket.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
							return;
						}
						// The fields are stored even on failure, so a later close still closes the
						// unconnected socket.
						mSocket = socket;
						mDin = din;
						mDout = dout;
						if (code ==  0) {
							mRecvThreadLoop = true;
							isValid = true;
							mParams = params;
							// The receive thread starts only after mDin is set, because it reads
							// from that field.
							recvStart();
							ErrorLogUtils.log("WIFI", "SocketConnect", "connect() connect to remote Server succesful. " + params.toString(), "ing");
						}
					}
					// The callback runs outside the lock, with 0 on success or the failure code.
					if(callBack != null){
						callBack.onConnectStatus(code, "error code info");
					}
				}
			}
		};

		try {
			mConnectThread.start();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/** ******************************************** data recv thread *********************************************************** */
	private void recvStart() {
		mRecvThread = new Thread() {
			@Override
			public void run() {
				int len = 0, readErrorCount = 0;
				GoloLog.d("golo", "recvStart() net recv Thread begin...");
				// Each pass gathers one burst of bytes into baoStr and delivers it as a single
				// onSuccess call.
				while (mRecvThreadLoop) {
					ByteArrayOutputStream baoStr = new ByteArrayOutputStream();
					try {
						byte[] read_buff = new byte[READ_BUFF_SIZE];
						len = 0;
						// Keeps reading while the last read filled the buffer or more bytes are
						// already available, and stops after any non-positive read. For example,
						// 2100 bytes arriving together could be read as 1024, 1024 and 52, then
						// delivered as one 2100-byte array.
						do {
							if (mDin == null) {
								// A missing stream counts as a failed read.
								len = -1;
							}else {
								GoloLog.d("golo", "recv read stream begin . len = "+ len);
								synchronized(mDin){
									if (mDin != null) {
										len = mDin.read(read_buff, 0, READ_BUFF_SIZE);
									}
								}
								GoloLog.d("golo", "recv read stream end . len = "+ len);
							}
							if (len > 0) {
								readErrorCount = 0;
								//累积读取数据
								baoStr.write(read_buff, 0, len);
							}
							else{
								// Only a non-positive read raises the count and any positive read
								// resets it, so three passes in a row that read nothing end the
								// loop.
								readErrorCount++;
							}
						}
						while((len >= READ_BUFF_SIZE || mDin == null || mDin.available() != 0) && len > 0);

						GoloLog.d("golo", "recv readErrorCount = " + readErrorCount);

						if(readErrorCount >= READ_ERROR_COUNT_MAX){
							mRecvThreadLoop = false;
							if(callBack!=null)
							{
								synchronized (callBack) {
									// Status -1 is reported for repeated empty reads, such as end
									// of stream or a missing stream.
									callBack.onConnectStatus( -1,  "CONNECT_ERROR_SERVER_DIS");
								}
							}
							GoloLog.d("golo", "NET RECV THREAD connectError");
							break;
						}

						byte[] result = baoStr.toByteArray();

						if(result != null && result.length >0){
							if(callBack!=null)
							{
								GoloLog.d("golo", "parse data by Listener begin...");
								callBack.onSuccess(result);
							}
						}
					} catch (IOException e) {
						GoloLog.d("golo", "net recv Thread exception :"+e.toString()+e.getMessage());
						// Any IOException, including a read timeout or a stream closed by close(),
						// stops the loop and reports status 1000.
						mRecvThreadLoop = false;
						if(callBack!=null)
						{
							synchronized (callBack) {
								callBack.onConnectStatus( 1000, "net input exception");
							}
						}
					} catch (NullPointerException e) {
						GoloLog.d("golo", "net recv Thread exception :"+e.toString()+e.getMessage());
						// A NullPointerException gets the same treatment as an input error, with
						// status 1000.
						mRecvThreadLoop = false;
						if(callBack!=null)
						{
							synchronized (callBack) {
								callBack.onConnectStatus( 1000, "net input exception");
							}
						}
					}
					finally{
						try {
							baoStr.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

				// Here equals is Thread.equals: cleanup runs only if this thread is still the
				// registered receive thread. close() nulls mRecvThread, so a thread already torn
				// down or replaced skips it.
				if (equals(mRecvThread)) {
					readThreadRelease();
				}
			}
		};
		mRecvThread.start();
	}
	private synchronized void readThreadRelease() {
		GoloLog.d("golo", "do readThreadRelease()");
		// Passes false because the loop has already ended on this thread, so there is no flag left
		// to clear.
		close(false);
	}

	/**
	 * isCurrThread true (from connect and release) also clears the loop flag. Both threads are
	 * stopped first, then input, output and socket are closed, and each field is nulled even when
	 * its close fails.
	 */
	private synchronized void close(boolean isCurrThread) {
		GoloLog.d("golo", "close net connect begin");
		// Cleared first, so isValid() reports false while the teardown continues.
		isValid = false;
		if(isCurrThread){
            mRecvThreadLoop = false;
		}

		if (mConnectThread != null) {
			try {
				mConnectThread.stop();
				GoloLog.d("golo", "close() close Connect 0: Clear the mConnectThread ");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mConnectThread = null;
			}
		}
		if (mRecvThread != null) {
			try {
				mRecvThread.stop();
				GoloLog.d("golo", "close() close Connect 0: Clear the m_RecvThread ");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mRecvThread = null;
			}
		}

		if (mDin != null) {
			try {
				mDin.close();
				GoloLog.d("golo", "close() close Connect 1: Clear the mIn ");
			} catch (IOException e) {
				GoloLog.d("golo", "close() close Connect 1: Clear the mIin IOException e="+e.getMessage());
			}finally{
				mDin = null;
			}
		}
		if (mDout != null) {
			try {
				mDout.close();
				GoloLog.d("golo", "close() close Connect 2: Clear the mOut ");
			} catch (IOException e) {
				GoloLog.d("golo", "close() close Connect 2: Clear the mOut IOException e="+e.getMessage());
			}finally{
				mDout = null;
			}
		}
		if (mSocket != null) {
			try {
				mSocket.close();
				GoloLog.d("golo", "close() close Connect 3: Clear the mSocket ");
			} catch (IOException e) {
				GoloLog.d("golo", "close() close Connect 3: Clear the mSocket IOException e="+e.getMessage());
			}finally{
				mSocket = null;
			}
		}
		GoloLog.d("golo", "close() close Connect done ");
	}

	public int isConnect() {
		// Returns 0 when a socket exists and accepts one urgent byte; otherwise returns 1003,
		// including when sendUrgentData throws.
		int code =  1003;
		try {
			if (mSocket != null) {
				mSocket.sendUrgentData(255); // 发送1个字节的紧急数据
				code =  0;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return code;
	}
	@Override
	public void setConnectCallBack(ConnectCallBack callBack) {
		// Both background threads read this field without locking; setting it before connect
		// ensures the connect result is not missed.
		this.callBack = callBack;
	}
}
