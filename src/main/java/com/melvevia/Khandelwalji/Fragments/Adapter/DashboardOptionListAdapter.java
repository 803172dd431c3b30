/*
 * Binds a list of AssignedOpType to RecyclerView cells inflated from the layout resource passed
 * in, so one adapter can serve grids with different cell designs. Each bound cell gets a fresh
 * click listener that reports the op type's serviceID and name to the ClickView, which decides
 * what opens.
 */
package com.melvevia.Khandelwalji.Fragments.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.Khandelwalji.R;
import com.melvevia.Khandelwalji.Util.AssignedOpType;

import java.util.List;

/**
 * The service grid: one cell per op type showing its name; a tap calls back with its ID and name.
 */
public class DashboardOptionListAdapter extends RecyclerView.Adapter<DashboardOptionListAdapter.MyViewHolder> {
	/**
	 * Held by reference, so changes to the list show only after the adapter is notified of them.
	 */
	private List<AssignedOpType> opTypes;
	private Context mContext;
	private ClickView mClickView;
	private int layout;

	public interface ClickView {
		void onClick(int oid, String serviceName);
	}

	public DashboardOptionListAdapter(List<AssignedOpType> opTypes, Context context, ClickView clickView, int layout) {
		this.opTypes = opTypes;
		this.mContext = context;
		this.mClickView = clickView;
		this.layout = layout;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The layout must contain a TextView with id tv_service, or MyViewHolder gets null and
		// setText fails during binding.
		return new MyViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// Captured as final so the listener reports the item bound at this position; when a holder
		// is reused for another row, rebinding replaces the listener.
		final AssignedOpType opType = opTypes.get(position);
		holder.tv_service.setText(opType.getService());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mClickView.onClick(opType.getServiceID(), opType.getService());
			}
		});
	}

	@Override
	public int getItemCount() {
		return opTypes.size();
	}

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		TextView tv_service;

		MyViewHolder(View itemView) {
			super(itemView);
			tv_service = itemView.findViewById(R.id.tv_service);
		}
	}
}
